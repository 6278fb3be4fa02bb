// Stand-in for the chart library's BarEntry (one bar: an x position and a value).
package com.github.mikephil.charting.data;

/**
 * One bar: its x position and its value.
 */
public class BarEntry extends Entry {

  public BarEntry(float x, float y) {
    super(x, y);
  }
}
