// Stand-in for the chart library's chart touch listener: only its gesture enum (the gesture a touch performed).
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

  /**
   * The gesture a touch on the chart performed: none yet, a drag, or a single tap.
   */
  public enum ChartGesture {
    NONE,
    DRAG,
    SINGLE_TAP
  }
}
