// Stand-in for the play-services API client: runs the requests handed to it; c() disconnects.
package com.google.android.gms.common.api;

public abstract class q {

    public abstract void run(u request);

    /** Holds no connection, so there is nothing to release. */
    public void c() {
    }
}
