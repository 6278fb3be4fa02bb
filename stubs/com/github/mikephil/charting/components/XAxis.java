// Stand-in for the chart library's x axis (the bar chart's horizontal axis) and its position enum.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. Its minimum and maximum bound the visible window; BarChart draws no axis
 * labels, so the label settings have nothing to switch.
 */
public class XAxis extends AxisBase {

  /** Where the x axis sits. */
  public enum XAxisPosition {
    BOTTOM
  }

  /** Label position: no labels are drawn. */
  public void setPosition(XAxisPosition position) {
  }

  /** Draw labels: no labels are drawn. */
  public void setDrawLabels(boolean drawLabels) {
  }

  /** Label granularity on or off: no labels are drawn. */
  public void setGranularityEnabled(boolean granularityEnabled) {
  }

  /** Label granularity: no labels are drawn. */
  public void setGranularity(float granularity) {
  }
}
