// Stand-in for the play-services-ads initialiser: only logs the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static final String TAG = "MobileAds";

    public static void initialize(Context context, String appId) {
        Log.d(TAG, "initialise " + appId);
    }
}
