// Stand-in for the play-services pending result of a clearcut request: completes once, then tells its listeners.
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

abstract class LogEventResult implements PendingResult {
    private final List<Listener> listeners = new ArrayList<>();
    private boolean completed;

    /** The event this result is for. */
    abstract LogEventParcelable event();

    synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    void complete() {
        List<Listener> toTell;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            toTell = new ArrayList<>(listeners);
        }
        for (Listener listener : toTell) {
            listener.completed();
        }
    }

    interface Listener {
        void completed();
    }
}
