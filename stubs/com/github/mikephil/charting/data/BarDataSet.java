// Stand-in for the chart library's BarDataSet (the bars of one series, with their colours and value labels).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bars of one series, with their colours and how their value labels are drawn. The getters are
 * what BarChart reads to draw. No legend is drawn, so the label is not kept.
 */
public class BarDataSet {

  private List<BarEntry> entries;
  private int[] colors = {Color.GRAY};
  private boolean drawValues = true;
  private int valueTextColor = Color.BLACK;
  private ValueFormatter valueFormatter;

  public BarDataSet(List<BarEntry> entries, String label) {
    this.entries = new ArrayList<>(entries);
  }

  /** Replaces the entries. */
  public void setValues(List<BarEntry> entries) {
    this.entries = new ArrayList<>(entries);
  }

  /** Sets the bar colours; bar i takes colour i modulo their count. */
  public void setColors(int... colors) {
    this.colors = colors.clone();
  }

  /** Turns the value labels above the bars on or off. */
  public void setDrawValues(boolean drawValues) {
    this.drawValues = drawValues;
  }

  /** Sets the colour of the value labels. */
  public void setValueTextColor(int valueTextColor) {
    this.valueTextColor = valueTextColor;
  }

  /** Sets the formatter that turns a value into its label. */
  public void setValueFormatter(ValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }

  public List<BarEntry> getEntries() {
    return Collections.unmodifiableList(entries);
  }

  public int getColor(int index) {
    return colors[index % colors.length];
  }

  public boolean isDrawValues() {
    return drawValues;
  }

  public int getValueTextColor() {
    return valueTextColor;
  }

  /** The label of a value: the formatter's text, or the plain number without a formatter. */
  public String getValueLabel(float value) {
    return valueFormatter != null ? valueFormatter.format(value) : String.valueOf(value);
  }
}
