// Stand-in for the chart library's x axis n (the bar chart's horizontal axis).
package com.github.mikephil.charting.c;

/**
 * The horizontal axis. Its minimum and maximum bound the visible window; BarChart draws no axis
 * labels, so the label settings have nothing to switch.
 */
public class n extends AxisBase {

  /** Label position: no labels are drawn. */
  public void a(o position) {
  }

  /** Draw labels: no labels are drawn. */
  public void c(boolean drawLabels) {
  }

  /** Label granularity on or off: no labels are drawn. */
  public void d(boolean granularityEnabled) {
  }

  /** Label granularity: no labels are drawn. */
  public void a(float granularity) {
  }
}
