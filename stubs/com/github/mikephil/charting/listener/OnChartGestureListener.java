// Stand-in for the chart library's chart gesture listener (told about touch gestures on the chart).
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;

/**
 * Told about touch gestures on the chart. BarChart reports the start and the end of each touch;
 * it detects none of the other gestures.
 */
public interface OnChartGestureListener {

  /** A touch started. */
  void onChartGestureStart(MotionEvent me, ChartGesture lastPerformedGesture);

  /** A touch ended. */
  void onChartGestureEnd(MotionEvent me, ChartGesture lastPerformedGesture);

  /** Long press. */
  void onChartLongPressed(MotionEvent me);

  /** Double tap. */
  void onChartDoubleTapped(MotionEvent me);

  /** Fling. */
  void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

  /** Scale. */
  void onChartScale(MotionEvent me, float scaleX, float scaleY);

  /** Translate. */
  void onChartTranslate(MotionEvent me, float dX, float dY);

  /** Single tap. */
  void onChartSingleTapped(MotionEvent me);
}
