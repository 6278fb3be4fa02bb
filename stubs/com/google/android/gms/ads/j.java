// Stand-in for the play-services-ads interstitial: a load makes it ready at once; showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class j {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private a_2 listener;
    private boolean ready;

    public j(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        Log.d(TAG, "interstitial load " + adUnitId + ", test devices " + request.testDevices);
        ready = true;
    }

    public boolean a() {
        return ready;
    }

    public void b() {
        if (!ready) {
            Log.d(TAG, "interstitial show " + adUnitId + ": not loaded");
            return;
        }
        Log.d(TAG, "interstitial show " + adUnitId);
        ready = false;
        Log.d(TAG, "interstitial closed " + adUnitId);
        if (listener != null) {
            listener.c();
        }
    }
}
