// Stand-in for the play-services default clock: SystemClock.elapsedRealtime().
package com.google.android.gms.common.util;

import android.os.SystemClock;

public class DefaultClock implements Clock {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
