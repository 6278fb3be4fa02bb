// Stand-in for the Fabric entry point: keeps the kits it starts and hands out a logger.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final String TAG = "Fabric";
    private static final Logger logger = new Logger();
    private static List<Crashlytics> kits;

    public static void with(Context context, Crashlytics... kits) {
        Fabric.kits = Arrays.asList(kits);
        Log.d(TAG, "started " + kits.length + " kit(s)");
    }

    public static Logger getLogger() {
        return logger;
    }
}
