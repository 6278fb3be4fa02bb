package com.a.a.c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MarkerFileTest {

    @Test
    public void markerIsCreatedOnceThenFoundAndDeleted() {
        a.a.a.a.a.f.a_2 store = new a.a.a.a.a.f.a_2(RuntimeEnvironment.getApplication());
        MarkerFile marker = new MarkerFile("crash_marker", store);

        assertFalse(marker.exists());
        assertTrue(marker.create());
        assertTrue(new File(store.a(), "crash_marker").isFile());
        assertTrue(marker.exists());
        assertFalse(marker.create());

        assertTrue(marker.delete());
        assertFalse(marker.exists());
        assertFalse(marker.delete());
    }

    @Test
    public void aMarkerThatCannotBeWrittenIsLoggedNotThrown() {
        a.a.a.a.a.f.a_2 store = new a.a.a.a.a.f.a_2(RuntimeEnvironment.getApplication());
        MarkerFile marker = new MarkerFile("no_such_folder/crash_marker", store);

        assertFalse(marker.create());
        assertTrue(ShadowLog.getLogsForTag("CrashlyticsCore").stream()
                .anyMatch(log -> log.msg.equals("Error creating marker: no_such_folder/crash_marker")));
    }
}
