// Stand-in for the chart library's bar data a_2 (the data sets of a bar chart and their bar width).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a bar chart and the width of a bar in x units.
 */
public class a_2 {

  private final List<b> dataSets;
  private float barWidth = 0.85f;

  public a_2(List<b> dataSets) {
    this.dataSets = new ArrayList<>(dataSets);
  }

  /** The number of data sets. */
  public int d() {
    return dataSets.size();
  }

  /** The data set at the given index. */
  public b a(int index) {
    return dataSets.get(index);
  }

  /** Sets the bar width in x units. */
  public void a(float barWidth) {
    this.barWidth = barWidth;
  }

  /** The number of entries over all data sets. */
  public int j() {
    int count = 0;
    for (b set : dataSets) {
      count += set.getEntries().size();
    }
    return count;
  }

  public float getBarWidth() {
    return barWidth;
  }
}
