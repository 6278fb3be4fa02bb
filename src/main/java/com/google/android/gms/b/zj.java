package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zj implements com.google.android.gms.clearcut.h {

    /**
     * Two minutes in milliseconds (120000). The no-argument constructor uses it as the default
     * disconnect delay.
     */
    private static final long d = TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES);
    private static ScheduledExecutorService b;
    private static final Object a = new Object();
    static final zu c = new zu();
    final com.google.android.gms.common.util.c e;
    private final long i;
    private final Runnable l;
    com.google.android.gms.common.api.q k;
    private long h;
    private ScheduledFuture j;
    final Object g;
    private final zp f;

    public zj() {
        this(new com.google.android.gms.common.util.e(), d, new zq());
    }

    public zj(com.google.android.gms.common.util.c clock, long disconnectDelay, zp timeoutPolicy) {
        this.g = new Object();
        this.h = 0;
        this.j = null;
        this.k = null;
        this.e = clock;
        this.i = disconnectDelay;
        this.l = new zk(this);
        this.f = timeoutPolicy;
    }

    /**
     * Runs the work on the shared executor and returns the same request object the caller passed
     * in, so the result is available before the work has run.
     */
    private com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q client, zr result) {
        b().execute(new zn(this, client, result));
        return result;
    }

    private zs b(com.google.android.gms.common.api.q client, LogEventParcelable event) {
        c.a();
        zs request = new zs(event, client);
        request.a(new zo(this));
        return request;
    }

    /**
     * The executor is static, so all instances share one. It is created on first use under the
     * static lock a, so two threads cannot each create one.
     */
    private ScheduledExecutorService b() {
        synchronized (a) {
            if (b == null) {
                b = Executors.newSingleThreadScheduledExecutor(new zl(this));
            }
        }
        return b;
    }

    /**
     * Fills k and r only while they are still empty, so values already set are kept. c is then
     * recomputed from i_2, so call this after any change to i_2.
     */
    static void b(LogEventParcelable event) {
        if (event.j != null && event.i_2.k.length == 0) {
            event.i_2.k = event.j.a();
        }
        if (event.k != null && event.i_2.r.length == 0) {
            event.i_2.r = event.k.a();
        }
        event.c = ay.a(event.i_2);
    }

    @Override
    public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q client, LogEventParcelable event) {
        return this.a(client, this.b(client, event));
    }
}
