/*
 * Starts or stops a measurement from the measure button. Without camera permission it only
 * requests it with request code 1 and does nothing else, so the user taps again after granting.
 * With permission, the fragment's measuring flag picks stopMeasurement(false) or startMeasurement.
 */
package com.alnozo.heartratemonitor.screens;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

class MeasureButtonListener implements View.OnClickListener {
    final MeasureFragment fragment;

    MeasureButtonListener(MeasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(MeasureFragment.tag, "Clicked on measure button");
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    1);

        } else {
            if (fragment.measuring) {
                fragment.stopMeasurement(false);
            } else {
                fragment.startMeasurement();
            }
        }
    }
}
