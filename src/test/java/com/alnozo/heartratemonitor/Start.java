/*
 * Prints a text snapshot of the launched screen: the activity title, the tab labels with the
 * selected one in brackets, and then every non-empty visible text on the page currently shown.
 */
package com.alnozo.heartratemonitor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (not a test): runs the app as Android would, under Robolectric, with
 * BpmApplication from the manifest and then MainScreenActivity, and prints what the screen shows.
 * The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        StringBuilder screen = new StringBuilder("\n== " + activity.getTitle() + "\nTabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The selected tab is bracketed, for example " History [Measure] Chart".
            screen.append(i == tabs.getSelectedTabPosition() ? " [" : " ")
                    .append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "]" : "");
        }
        // The current page is found by the tag FragmentPagerAdapter gives it, so the printout
        // follows whichever tab is selected.
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem())
                .getView();
        screen.append("\nPage shown:");
        appendTexts(page, screen);
        System.out.println(screen);
    }

    /**
     * Walks the tree depth first. A view that is GONE or INVISIBLE is skipped together with its
     * whole subtree, so text hidden under it is never printed. Buttons are TextViews, so their
     * labels print too.
     */
    private static void appendTexts(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
