// Stand-in for the chart library's y axis (the type getAxisLeft() and getAxisRight() return).
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical axis: its range maps values to heights, and it holds the limit lines drawn across the
 * chart. BarChart draws no axis labels.
 */
public class YAxis extends AxisBase {

  private final List<LimitLine> limitLines = new ArrayList<>();

  /** Label text colour: no labels are drawn. */
  public void setTextColor(int textColor) {
  }

  /** Removes all limit lines. */
  public void removeAllLimitLines() {
    limitLines.clear();
  }

  /** Adds a limit line. */
  public void addLimitLine(LimitLine limitLine) {
    limitLines.add(limitLine);
  }

  /** Limit lines behind the bars: BarChart draws them over the bars. */
  public void setDrawLimitLinesBehindData(boolean behindData) {
  }

  public List<LimitLine> getLimitLines() {
    return Collections.unmodifiableList(limitLines);
  }
}
