// Stand-in for the chart library's highlight c (which entry is highlighted: its x and its data set).
package com.github.mikephil.charting.e;

/**
 * Which entry is highlighted: its x position and the index of its data set.
 */
public class c {

  private final float x;
  private final int dataSetIndex;

  public c(float x, int dataSetIndex) {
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
