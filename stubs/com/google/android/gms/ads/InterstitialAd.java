// Stand-in for the play-services-ads interstitial: a load makes it ready at once; showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Load readies it and show closes it at once; the real one loads asynchronously, closing when
 * dismissed.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "interstitial load " + adUnitId + ", test devices " + request.testDevices);
        ready = true;
    }

    public boolean isLoaded() {
        return ready;
    }

    public void show() {
        if (!ready) {
            Log.d(TAG, "interstitial show " + adUnitId + ": not loaded");
            return;
        }
        Log.d(TAG, "interstitial show " + adUnitId);
        ready = false;
        Log.d(TAG, "interstitial closed " + adUnitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
