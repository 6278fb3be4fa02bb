// Stand-in for the Fabric logger that f.h() returns: writes to android.util.Log.
package a.a.a.a;

import android.util.Log;

public class Logger {
    Logger() {
    }

    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
