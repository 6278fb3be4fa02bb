// Stand-in for the chart library's value formatter (turns a bar's value into its label).
package com.github.mikephil.charting.formatter;

/**
 * Turns a bar's value into the label drawn above it.
 */
public interface ValueFormatter {

  String format(float value);
}
