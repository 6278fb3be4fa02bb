// Stand-in for the play-services clearcut request: one event, run on the client that zn is given.
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.q;

class zs extends zr {
    private final LogEventParcelable event;

    /** zn is handed the same client and runs the request on it, so only the event is kept. */
    zs(LogEventParcelable event, q client) {
        this.event = event;
    }

    @Override
    LogEventParcelable event() {
        return event;
    }
}
