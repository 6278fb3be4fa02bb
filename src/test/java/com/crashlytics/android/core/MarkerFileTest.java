/*
 * Checks the marker file's life cycle in the store's files folder: create() succeeds only while
 * the file is absent, exists() follows the file on disk, and delete() succeeds only once. A name
 * under a folder that does not exist makes create() return false and log an error message, and the
 * test expects no exception.
 */
package com.crashlytics.android.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.fabric.sdk.android.services.persistence.FileStoreImpl;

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
        FileStoreImpl store = new FileStoreImpl(RuntimeEnvironment.getApplication());
        MarkerFile marker = new MarkerFile("crash_marker", store);

        assertFalse(marker.exists());
        assertTrue(marker.create());
        assertTrue(new File(store.getFilesDir(), "crash_marker").isFile());
        assertTrue(marker.exists());
        // A second create() while the file exists returns false.
        assertFalse(marker.create());

        assertTrue(marker.delete());
        assertFalse(marker.exists());
        assertFalse(marker.delete());
    }

    @Test
    public void aMarkerThatCannotBeWrittenIsLoggedNotThrown() {
        FileStoreImpl store = new FileStoreImpl(RuntimeEnvironment.getApplication());
        // The folder in the name is never created, so writing the file fails.
        MarkerFile marker = new MarkerFile("no_such_folder/crash_marker", store);

        assertFalse(marker.create());
        assertTrue(ShadowLog.getLogsForTag("CrashlyticsCore").stream()
                .anyMatch(log -> log.msg.equals("Error creating marker: no_such_folder/crash_marker")));
    }
}
