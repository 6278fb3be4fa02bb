/*
 * Logs each surface lifecycle event and, on every change, stores the new surface width and height
 * in MeasureFragment's static fields for other code to read.
 */
package com.alnozo.heartratemonitor.screens;

import android.util.Log;
import android.view.SurfaceHolder;

final class SurfaceStateCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        Log.d(MeasureFragment.tag, "Surface Changed Callback");
        MeasureFragment.surfaceWidth = width;
        MeasureFragment.surfaceHeight = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(MeasureFragment.tag, "Surface Created Callback");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(MeasureFragment.tag, "Surface Destroyed Callback");
    }
}
