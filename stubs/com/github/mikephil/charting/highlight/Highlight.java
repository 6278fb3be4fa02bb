// Stand-in for the chart library's Highlight (which entry is highlighted: its x and its data set).
package com.github.mikephil.charting.highlight;

/**
 * Which entry is highlighted: its x position and the index of its data set.
 */
public class Highlight {

  private final float x;
  private final int dataSetIndex;

  public Highlight(float x, int dataSetIndex) {
    this.x = x;
    this.dataSetIndex = dataSetIndex;
  }

  public float getX() {
    return x;
  }

  public int getDataSetIndex() {
    return dataSetIndex;
  }
}
