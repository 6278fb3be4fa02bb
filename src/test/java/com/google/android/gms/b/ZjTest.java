/*
 * Checks, under Robolectric, that zj.logEvent hands the event to the caller's client on another
 * thread, with message fields filled from the event's lambdas, and that the managed client is
 * disconnected exactly once. Client records what run and disconnect see. Its latches let the test
 * thread wait up to five seconds for each call.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ZjTest {

    /** A client that records the request it runs and counts its disconnects. */
    static class Client extends GoogleApiClient {
        final CountDownLatch ran = new CountDownLatch(1);
        final CountDownLatch disconnected = new CountDownLatch(1);
        final AtomicInteger disconnects = new AtomicInteger();
        /**
         * Volatile so the test thread sees what run wrote on the other thread.
         */
        volatile PendingResult request;
        volatile byte[] payloadWhenRun;
        volatile Thread thread;

        @Override
        public void run(PendingResult request) {
            this.request = request;
            // Serializes at run time, so the later comparison shows the message was already filled
            // when run was called; a request that is not a LogEventResult would throw here.
            payloadWhenRun = ((LogEventResult) request).event().messageBytes;
            thread = Thread.currentThread();
            ran.countDown();
        }

        @Override
        public void disconnect() {
            // Counts every call, while the latch releases only on the first, so this count is what
            // would reveal a second disconnect.
            disconnects.incrementAndGet();
            disconnected.countDown();
        }
    }

    @Test
    public void eventReachesTheClientFilledAndTheManagedClientDisconnectsOnce() throws Exception {
        zj logger = new zj();
        Client managed = new Client();
        logger.managedClient = managed;
        Client caller = new Client();
        LogEventParcelable event = new LogEventParcelable();
        event.j = () -> new byte[]{4, 2};
        event.k = () -> new byte[]{7};

        PendingResult result = logger.logEvent(caller, event);

        assertTrue(caller.ran.await(5, TimeUnit.SECONDS));
        assertSame(result, caller.request);
        assertTrue(caller.thread != Thread.currentThread());
        assertSame(event, ((LogEventResult) caller.request).event());
        assertArrayEquals(new byte[]{4, 2}, event.message.k);
        assertArrayEquals(new byte[]{7}, event.message.r);
        assertArrayEquals(MessageSerializer.toByteArray(event.message), caller.payloadWhenRun);

        assertTrue(managed.disconnected.await(5, TimeUnit.SECONDS));
        // zk clears managedClient under the lock after the disconnect, so the lock waits for it.
        synchronized (logger.lock) {
            assertNull(logger.managedClient);
        }
        // A second zk run, with managedClient already null, must not disconnect again, so the
        // count below stays at 1.
        new zk(logger).run();
        assertEquals(1, managed.disconnects.get());
        assertEquals(0, caller.disconnects.get());
    }
}
