// Stand-in for the play-services clearcut request: one event, run on the client that LogEventTask is given.
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;

class LogEventRequest extends LogEventResult {
    private final LogEventParcelable event;

    /**
     * LogEventTask is handed the same client and runs the request on it, so only the event is
     * kept.
     */
    LogEventRequest(LogEventParcelable event, GoogleApiClient client) {
        this.event = event;
    }

    @Override
    LogEventParcelable event() {
        return event;
    }
}
