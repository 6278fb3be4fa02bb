package com.google.android.gms.b;

import android.util.Log;

class zk implements Runnable {
    final zj a;

    zk(zj owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        // The work happens under lock g. After one disconnect, k is null, so running this again
        // does nothing.
        Object obj = a.g;
        synchronized (obj) {
            if (0L <= a.e.b() && a.k != null) {
                Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
                a.k.c();
                a.k = null;
                return;
            }
            return;
        }
    }
}
