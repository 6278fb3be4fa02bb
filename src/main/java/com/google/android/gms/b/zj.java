/*
 * Implements ClearcutLoggerApi by sending each log event to a background thread. Each logEvent
 * call counts the request in the static requestCounter, attaches a DisconnectOnCompletion
 * listener, and hands a LogEventTask for it to a single-thread executor shared by every instance.
 * The request is returned at once as the pending result. A client held in managedClient is
 * disconnected by the zk runnable under lock, and disconnectDelay defaults to two minutes.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zj implements ClearcutLoggerApi {

    /**
     * Two minutes expressed in milliseconds (120000), used by the no-argument constructor.
     */
    private static final long DEFAULT_DISCONNECT_DELAY =
            TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES);
    private static ScheduledExecutorService executor;
    private static final Object executorLock = new Object();
    static final RequestCounter requestCounter = new RequestCounter();
    final Clock clock;
    private final long disconnectDelay;
    private final Runnable disconnectRunnable;
    GoogleApiClient managedClient;
    private long h;
    private ScheduledFuture disconnectFuture;
    final Object lock;
    private final TimeoutPolicy timeoutPolicy;

    public zj() {
        this(new DefaultClock(), DEFAULT_DISCONNECT_DELAY, new DefaultTimeoutPolicy());
    }

    /**
     * managedClient starts as null, so the disconnect runnable has nothing to do until a client is
     * stored there.
     */
    public zj(Clock clock, long disconnectDelay, TimeoutPolicy timeoutPolicy) {
        this.lock = new Object();
        this.h = 0;
        this.disconnectFuture = null;
        this.managedClient = null;
        this.clock = clock;
        this.disconnectDelay = disconnectDelay;
        // zk gets this instance so it can lock on lock and clear managedClient.
        this.disconnectRunnable = new zk(this);
        this.timeoutPolicy = timeoutPolicy;
    }

    /**
     * Queues the task and returns the given result at once, so the caller may get it back before
     * the task has run.
     */
    private PendingResult execute(GoogleApiClient client, LogEventResult result) {
        getExecutor().execute(new LogEventTask(this, client, result));
        return result;
    }

    private LogEventRequest createRequest(GoogleApiClient client, LogEventParcelable event) {
        // The counter goes up once per logEvent call, before the request is built.
        requestCounter.increment();
        LogEventRequest request = new LogEventRequest(event, client);
        // Every request gets a DisconnectOnCompletion listener tied to this instance.
        request.addListener(new DisconnectOnCompletion(this));
        return request;
    }

    /**
     * The executor is static, so all instances share one. It is created on first use under the
     * static executorLock, so two threads cannot each create one.
     */
    private ScheduledExecutorService getExecutor() {
        synchronized (executorLock) {
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor(
                        new LoggerThreadFactory(this));
            }
        }
        return executor;
    }

    /**
     * Fills k and r only while they are still empty, so values already set are kept. messageBytes
     * is then recomputed from message, so call this after any change to message.
     */
    static void fillPayload(LogEventParcelable event) {
        if (event.j != null && event.message.k.length == 0) {
            event.message.k = event.j.provide();
        }
        if (event.k != null && event.message.r.length == 0) {
            event.message.r = event.k.provide();
        }
        event.messageBytes = MessageSerializer.toByteArray(event.message);
    }

    @Override
    public PendingResult logEvent(GoogleApiClient client, LogEventParcelable event) {
        return this.execute(client, this.createRequest(client, event));
    }
}
