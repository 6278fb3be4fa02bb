/*
 * Launches MainScreenActivity and checks its shell in one pass. It checks the three tabs and the
 * Measure tab selected at start, and that a finger swipe does not change the page. Tab clicks must
 * switch pages, with the screen-on window flag held only on the Measure tab. It also checks the
 * camera permission request with the toasts for both answers, and the privacy-policy menu item
 * opening a view intent.
 */
package com.alnozo.heartratemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest {

    /**
     * The flag is one bit of the window attributes, so it is masked rather than compared.
     */
    private static boolean keepsScreenOn(MainScreenActivity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * A 60 ms leftward drag from x 300 to x 10 is enough for a normal ViewPager to move to the
     * next page; the test expects the page to stay where it was.
     */
    private static void swipe(CustomViewPager pager) {
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 150, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 10, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenShowsTabsAndAsksForTheCamera() {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        CustomViewPager pager = activity.findViewById(R.id.viewpager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("History", tabs.getTabAt(0).getText());
        assertEquals("Measure", tabs.getTabAt(1).getText());
        assertEquals("Chart", tabs.getTabAt(2).getText());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(keepsScreenOn(activity));
        // At least one message must be logged under the AdView tag during setup.
        assertTrue(ShadowLog.getLogsForTag("AdView").size() > 0);

        swipe(pager);
        assertEquals(1, pager.getCurrentItem());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(keepsScreenOn(activity));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(keepsScreenOn(activity));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(keepsScreenOn(activity));

        // Launch has already asked for the camera; the result handler is then called directly with
        // a grant and then a denial, and each answer has its own toast.
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Camera enabled"));
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please allow camera usage"));

        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        // The menu item must start a view intent for the policy page rather than open it inside
        // the app.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app-policy.example/privacy/", browser.getDataString());
    }
}
