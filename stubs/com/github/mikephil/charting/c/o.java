// Stand-in for the chart library's x-axis position enum o (where the x axis sits).
package com.github.mikephil.charting.c;

/**
 * Where the x axis sits.
 */
public enum o {
  BOTTOM
}
