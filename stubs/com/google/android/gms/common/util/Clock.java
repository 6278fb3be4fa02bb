// Stand-in for the play-services clock.
package com.google.android.gms.common.util;

public interface Clock {
    /** Elapsed time in milliseconds. */
    long elapsedRealtime();
}
