// Stand-in for the chart library's chart gesture enum c (the gesture a touch performed).
package com.github.mikephil.charting.h;

/**
 * The gesture a touch on the chart performed: none yet, a drag, or a single tap.
 */
public enum c {
  NONE,
  DRAG,
  SINGLE_TAP
}
