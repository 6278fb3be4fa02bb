// Stand-in for the play-services clock.
package com.google.android.gms.common.util;

public interface c {
    /** Elapsed time in milliseconds. */
    long b();
}
