// Stand-in for the play-services clearcut request counter: counts started requests.
package com.google.android.gms.b;

final class zu {
    private int started;

    synchronized void a() {
        started++;
    }
}
