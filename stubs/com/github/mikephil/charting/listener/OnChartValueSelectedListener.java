// Stand-in for the chart library's value-selected listener (told when a bar is highlighted or the highlight is cleared).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told when a tap highlights a bar, and when a tap on no bar clears the highlight.
 */
public interface OnChartValueSelectedListener {

  /** A bar was highlighted. */
  void onValueSelected(Entry e, Highlight h);

  /** Nothing is selected any more. */
  void onNothingSelected();
}
