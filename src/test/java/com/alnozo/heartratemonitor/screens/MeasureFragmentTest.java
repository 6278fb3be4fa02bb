/*
 * Drives MeasureFragment with synthetic NV21 preview frames, using Robolectric's shadow camera and
 * controlled clock. Setup empties the history table and grants the camera permission, so the
 * Measure tap can open the camera. tapMeasure() reads the opened camera from the fragment's static
 * field. feed() moves the clock forward before each preview callback, so the time between frames,
 * and thus the pulse rate the fragment sees, is set by the test.
 */
package com.alnozo.heartratemonitor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnozo.heartratemonitor.BpmResultActivity;
import com.alnozo.heartratemonitor.MainScreenActivity;
import com.alnozo.heartratemonitor.R;
import com.alnozo.heartratemonitor.comps.DatabaseHelper;
import com.alnozo.heartratemonitor.comps.HistoryRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeasureFragmentTest {

    private MainScreenActivity activity;
    private MeasureFragment fragment;
    private View page;

    @Before
    public void emptyHistoryAndGrantCamera() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("history", null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Pager position 1 is the Measure tab.
        fragment = (MeasureFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        page = fragment.getView();
    }

    private Camera tapMeasure() throws Exception {
        page.findViewById(R.id.measure_button).performClick();
        Field camera = MeasureFragment.class.getDeclaredField("camera");
        camera.setAccessible(true);
        // get(null) works only because the field is static; it is read after the click so it holds
        // the camera the tap opened.
        return (Camera) camera.get(null);
    }

    /** An NV21 frame whose pixels all have the given Y and V (and U) bytes. */
    private static byte[] frame(Camera camera, int y, int v) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        // NV21 holds a full Y plane and then interleaved V and U at quarter resolution, so 1.5
        // bytes per pixel; filling the chroma part with v sets U to the same value.
        byte[] frame = new byte[pixels * 3 / 2];
        Arrays.fill(frame, 0, pixels, (byte) y);
        Arrays.fill(frame, pixels, frame.length, (byte) v);
        return frame;
    }

    private static void feed(Camera camera, byte[] frame, long afterMillis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(afterMillis));
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void pulsingFingertipGivesBpmAndOpensResult() throws Exception {
        launch();
        // With an empty history there is no last reading to show.
        assertEquals(View.GONE, page.findViewById(R.id.last_measurement_section).getVisibility());

        Camera camera = tapMeasure();
        assertEquals("Stop", ((Button) page.findViewById(R.id.measure_button)).getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        // Red levels 227 and 204: one darker frame a second is a pulse of 60 bpm.
        byte[] bright = frame(camera, 140, 180);
        byte[] beat = frame(camera, 120, 180);
        // 300 frames 100 ms apart cover 30 s, and every tenth one is darker, which gives one beat
        // per second.
        for (int i = 0; i < 300; i++) {
            feed(camera, i % 10 == 0 ? beat : bright, 100);
        }
        // The rate is shown zero-padded to three digits.
        assertEquals("060", text(R.id.txt_bpm));
        assertEquals(84f, fragment.progressBar.getProgress(), 0.01f);

        Intent result = null;
        // The loop stops at the first started activity, or after 100 more frames (10 s), in which
        // case result stays null and the next line fails.
        for (int i = 300; i < 400 && result == null; i++) {
            feed(camera, i % 10 == 0 ? beat : bright, 100);
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(BpmResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(60, result.getIntExtra("bpm", 0));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
                .anyMatch(log -> log.msg.startsWith("interstitial closed")));
        assertEquals("Start", ((Button) page.findViewById(R.id.measure_button)).getText().toString());
        // After the result screen opens, the button goes back to Start and the camera must be
        // released.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void noFingerOrImplausibleRateRestartsTheCountAndATapStops() throws Exception {
        launch();
        Camera camera = tapMeasure();
        byte[] bright = frame(camera, 140, 180);
        byte[] beat = frame(camera, 120, 180);
        // One second of steady fingertip frames shows the during-measurement notice.
        for (int i = 0; i < 10; i++) {
            feed(camera, bright, 100);
        }
        assertEquals(activity.getString(R.string.measure_notice_during_measurement), text(R.id.notice));

        // Red level 132: no fingertip over the torch.
        feed(camera, frame(camera, 100, 150), 100);
        // Losing the fingertip brings back the before-measurement notice and empties the progress
        // ring.
        assertEquals(activity.getString(R.string.measure_notice_before_measurement), text(R.id.notice));
        assertEquals(0f, fragment.progressBar.getProgress(), 0f);

        // A pulse every 0.302 s is 199 bpm: after 5 s the count and the ring start again.
        for (int j = 1; j <= 34; j++) {
            // 34 frames 151 ms apart span 5134 ms, just past 5 s, with a beat every second frame.
            feed(camera, j % 2 == 0 ? beat : bright, 151);
        }
        assertEquals(0f, fragment.progressBar.getProgress(), 0f);
        assertEquals("000", text(R.id.txt_bpm));

        // A second tap on the button stops the measurement and releases the camera.
        page.findViewById(R.id.measure_button).performClick();
        assertEquals("Start", text(R.id.measure_button));
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void measurePageShowsTheLatestReading() {
        HistoryRepository repo = new HistoryRepository(RuntimeEnvironment.getApplication());
        // The later row is both inserted second and dated later; the page must show that one, with
        // its type formatted and its date as MM/dd/yy hh:mm a.
        repo.insertRecord("2026-03-02 09:00", 64, 10, "General", "Happy", "");
        repo.insertRecord("2026-03-04 13:05", 72, 10, "AfterExercise", "Sad", "");
        launch();

        assertEquals(View.VISIBLE, page.findViewById(R.id.last_measurement_section).getVisibility());
        assertEquals("72", text(R.id.bpm_value));
        assertEquals("After Exercise", text(R.id.measure_type));
        assertEquals("03/04/26 01:05 PM", text(R.id.date));
    }
}
