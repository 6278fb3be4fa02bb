// Stand-in for the play-services clearcut thread factory: one named daemon thread.
package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

class LoggerThreadFactory implements ThreadFactory {

    /** One executor serves every zj, so the owner is not kept. */
    LoggerThreadFactory(zj owner) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ClearcutLogger");
        thread.setDaemon(true);
        return thread;
    }
}
