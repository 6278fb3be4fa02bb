package com.google.android.gms.b;

import android.util.Log;

class zk implements Runnable {
    final zj owner;

    zk(zj owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The work happens under the owner's lock. After one disconnect, managedClient is null,
        // so running this again does nothing.
        synchronized (owner.lock) {
            if (0L <= owner.clock.elapsedRealtime() && owner.managedClient != null) {
                Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
                owner.managedClient.disconnect();
                owner.managedClient = null;
                return;
            }
            return;
        }
    }
}
