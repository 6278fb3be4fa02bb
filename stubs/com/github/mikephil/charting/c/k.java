// Stand-in for the chart library's limit line k (a horizontal line at a value, with a label).
package com.github.mikephil.charting.c;

import android.graphics.Color;

/**
 * A horizontal line across the chart at a value, with a label. Line width and text size are in dp.
 * The getters are what BarChart reads to draw it.
 */
public class k {

  private final float limit;
  private final String label;
  private int lineColor = Color.RED;
  private float lineWidth = 1f;
  private boolean dashed;
  private int textColor = Color.BLACK;
  private float textSize = 10f;

  public k(float limit, String label) {
    this.limit = limit;
    this.label = label;
  }

  /** Sets the line colour. */
  public void a(int lineColor) {
    this.lineColor = lineColor;
  }

  /** Sets the line width in dp. */
  public void a(float lineWidth) {
    this.lineWidth = lineWidth;
  }

  /** Draws the line dashed. */
  public void d() {
    dashed = true;
  }

  /** Sets the label colour. */
  public void b(int textColor) {
    this.textColor = textColor;
  }

  /** Sets the label size in dp. */
  public void d(float textSize) {
    this.textSize = textSize;
  }

  public float getLimit() {
    return limit;
  }

  public String getLabel() {
    return label;
  }

  public int getLineColor() {
    return lineColor;
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public boolean isDashed() {
    return dashed;
  }

  public int getTextColor() {
    return textColor;
  }

  public float getTextSize() {
    return textSize;
  }
}
