// Stand-in for the chart library's limit line (a horizontal line at a value, with a label).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A horizontal line across the chart at a value, with a label. Line width and text size are in dp.
 * The getters are what BarChart reads to draw it.
 */
public class LimitLine {

  private final float limit;
  private final String label;
  private int lineColor = Color.RED;
  private float lineWidth = 1f;
  private int textColor = Color.BLACK;
  private float textSize = 10f;

  public LimitLine(float limit, String label) {
    this.limit = limit;
    this.label = label;
  }

  /** Sets the line colour. */
  public void setLineColor(int lineColor) {
    this.lineColor = lineColor;
  }

  /** Sets the line width in dp. */
  public void setLineWidth(float lineWidth) {
    this.lineWidth = lineWidth;
  }

  /** The line is drawn solid: there is no dashing to switch off. */
  public void disableDashedLine() {
  }

  /** Sets the label colour. */
  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  /** Sets the label size in dp. */
  public void setTextSize(float textSize) {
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

  public int getTextColor() {
    return textColor;
  }

  public float getTextSize() {
    return textSize;
  }
}
