// Stand-in for the play-services default clock: SystemClock.elapsedRealtime().
package com.google.android.gms.common.util;

import android.os.SystemClock;

public class e implements c {
    @Override
    public long b() {
        return SystemClock.elapsedRealtime();
    }
}
