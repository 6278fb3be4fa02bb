// Stand-in for the chart library's value-selected listener d (told when a bar is highlighted or the highlight is cleared).
package com.github.mikephil.charting.h;

import com.github.mikephil.charting.data.Entry;

/**
 * Told when a tap highlights a bar, and when a tap on no bar clears the highlight.
 */
public interface d {

  /** A bar was highlighted. */
  void a(Entry e, com.github.mikephil.charting.e.c h);

  /** Nothing is selected any more. */
  void a();
}
