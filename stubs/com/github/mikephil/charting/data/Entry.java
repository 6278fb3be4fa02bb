// Stand-in for the chart library's Entry (one point of chart data: an x position and a value).
package com.github.mikephil.charting.data;

/**
 * One point of chart data: its x position and its value.
 */
public class Entry {

  private final float x;
  private final float value;

  public Entry(float x, float value) {
    this.x = x;
    this.value = value;
  }

  /** The value (the bar's height). */
  public float getY() {
    return value;
  }

  /** The x position. */
  public float getX() {
    return x;
  }
}
