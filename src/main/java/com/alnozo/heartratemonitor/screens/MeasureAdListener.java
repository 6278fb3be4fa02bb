package com.alnozo.heartratemonitor.screens;

class MeasureAdListener extends com.google.android.gms.ads.a_2 {
    final MeasureFragment measureFragment;

    MeasureAdListener(MeasureFragment measureFragment) {
        this.measureFragment = measureFragment;

    }

    /**
     * Requests the next ad before showing the result, so it can load while the result screen is
     * open.
     */
    @Override
    public void c() {
        measureFragment.requestAd();
        measureFragment.showResult();
    }
}
