// Stand-in for the chart library's axis base (what the x and y axes share: their range and line switches).
package com.github.mikephil.charting.c;

/**
 * What the x and y axes share: their minimum and maximum (NaN while unset), and the switches for
 * grid lines and the axis line, which BarChart never draws.
 */
public abstract class AxisBase extends ComponentBase {

  private float minimum = Float.NaN;
  private float maximum = Float.NaN;

  /** Draw grid lines: BarChart draws none, so there is nothing to switch. */
  public void a(boolean drawGridLines) {
  }

  /** Draw the axis line: BarChart draws none, so there is nothing to switch. */
  public void b(boolean drawAxisLine) {
  }

  /** Sets the axis minimum. */
  public void b(float minimum) {
    this.minimum = minimum;
  }

  /** Sets the axis maximum. */
  public void c(float maximum) {
    this.maximum = maximum;
  }

  public float getMinimum() {
    return minimum;
  }

  public float getMaximum() {
    return maximum;
  }
}
