// Stand-in for the play-services API client: runs the requests handed to it, and disconnects.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    public abstract void run(PendingResult request);

    /** Holds no connection, so there is nothing to release. */
    public void disconnect() {
    }
}
