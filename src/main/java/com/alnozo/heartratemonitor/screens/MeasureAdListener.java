/*
 * Once the interstitial shown after a measurement is closed, starts loading the next ad and then
 * opens the result screen.
 */
package com.alnozo.heartratemonitor.screens;

import com.google.android.gms.ads.AdListener;

class MeasureAdListener extends AdListener {
    final MeasureFragment measureFragment;

    MeasureAdListener(MeasureFragment measureFragment) {
        this.measureFragment = measureFragment;

    }

    @Override
    public void onAdClosed() {
        measureFragment.requestAd();
        measureFragment.showResult();
    }
}
