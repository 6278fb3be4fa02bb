// Stand-in for the chart library's LineChart (MeasureFragment declares a field of it; nothing creates one).
package com.github.mikephil.charting.charts;

/**
 * MeasureFragment only names this type for a field that stays null, so it has no members.
 */
public class LineChart {
}
