// Stand-in for the play-services-ads initialiser: only logs the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class k {
    private static final String TAG = "MobileAds";

    public static void a(Context context, String appId) {
        Log.d(TAG, "initialise " + appId);
    }
}
