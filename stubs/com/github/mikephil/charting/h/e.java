// Stand-in for the chart library's chart gesture listener e (told about touch gestures on the chart).
package com.github.mikephil.charting.h;

import android.view.MotionEvent;

/**
 * Told about touch gestures on the chart. BarChart reports the start and the end of each touch;
 * it detects none of the other gestures.
 */
public interface e {

  /** A touch started. */
  void a(MotionEvent me, c lastPerformedGesture);

  /** A touch ended. */
  void b(MotionEvent me, c lastPerformedGesture);

  /** Long press. */
  void a(MotionEvent me);

  /** Double tap. */
  void b(MotionEvent me);

  /** Fling. */
  void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

  /** Scale. */
  void a(MotionEvent me, float scaleX, float scaleY);

  /** Translate. */
  void b(MotionEvent me, float dX, float dY);

  /** Single tap. */
  void c(MotionEvent me);
}
