// Stand-in for the chart library's BarData (the data sets of a bar chart and their bar width).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a bar chart and the width of a bar in x units.
 */
public class BarData {

  private final List<BarDataSet> dataSets;
  private float barWidth = 0.85f;

  public BarData(List<BarDataSet> dataSets) {
    this.dataSets = new ArrayList<>(dataSets);
  }

  /** The number of data sets. */
  public int getDataSetCount() {
    return dataSets.size();
  }

  /** The data set at the given index. */
  public BarDataSet getDataSetByIndex(int index) {
    return dataSets.get(index);
  }

  /** Sets the bar width in x units. */
  public void setBarWidth(float barWidth) {
    this.barWidth = barWidth;
  }

  /** The number of entries over all data sets. */
  public int getEntryCount() {
    int count = 0;
    for (BarDataSet set : dataSets) {
      count += set.getEntries().size();
    }
    return count;
  }

  public float getBarWidth() {
    return barWidth;
  }
}
