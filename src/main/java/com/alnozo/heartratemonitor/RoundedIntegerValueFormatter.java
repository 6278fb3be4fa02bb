package com.alnozo.heartratemonitor;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels a bar with its value rounded to a whole number, so 71.6 shows as "72".
 */
public class RoundedIntegerValueFormatter implements ValueFormatter {

  @Override
  public String format(float value) {
    return String.valueOf(Math.round(value));
  }
}
