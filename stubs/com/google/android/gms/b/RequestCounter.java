// Stand-in for the play-services clearcut request counter: counts started requests.
package com.google.android.gms.b;

final class RequestCounter {
    private int started;

    synchronized void increment() {
        started++;
    }
}
