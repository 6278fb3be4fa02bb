// Stand-in for the chart library's legend (the type getLegend() returns).
package com.github.mikephil.charting.components;

/**
 * The chart's legend. BarChart draws none; it can only be enabled or disabled.
 */
public class Legend extends ComponentBase {
}
