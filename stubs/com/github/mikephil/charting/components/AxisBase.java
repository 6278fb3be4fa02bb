// Stand-in for the chart library's axis base (what the x and y axes share: their range and line switches).
package com.github.mikephil.charting.components;

/**
 * What the x and y axes share: their minimum and maximum (NaN while unset), and the switches for
 * grid lines and the axis line, which BarChart never draws.
 */
public abstract class AxisBase extends ComponentBase {

  private float minimum = Float.NaN;
  private float maximum = Float.NaN;

  /** Draw grid lines: BarChart draws none, so there is nothing to switch. */
  public void setDrawGridLines(boolean drawGridLines) {
  }

  /** Draw the axis line: BarChart draws none, so there is nothing to switch. */
  public void setDrawAxisLine(boolean drawAxisLine) {
  }

  /** Sets the axis minimum. */
  public void setAxisMinimum(float minimum) {
    this.minimum = minimum;
  }

  /** Sets the axis maximum. */
  public void setAxisMaximum(float maximum) {
    this.maximum = maximum;
  }

  public float getMinimum() {
    return minimum;
  }

  public float getMaximum() {
    return maximum;
  }
}
