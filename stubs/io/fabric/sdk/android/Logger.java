// Stand-in for the Fabric logger that Fabric.getLogger() returns: writes to android.util.Log.
package io.fabric.sdk.android;

import android.util.Log;

public class Logger {
    Logger() {
    }

    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
