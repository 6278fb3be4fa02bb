/*
 * Robolectric tests of the chart page of MainScreenActivity. Readings are inserted into an empty
 * history table, the activity is built, and the page's bars, min, average and max fields, date
 * range and marker view are read back. Touches at bar positions check the marker text and whether
 * the surrounding CustomChartScrollView may scroll, and the filter and date range dialogs are
 * driven through their buttons.
 */
package com.alnozo.heartratemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alnozo.heartratemonitor.comps.DatabaseHelper;
import com.alnozo.heartratemonitor.comps.HistoryRepository;
import com.github.mikephil.charting.charts.BarChart;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {

    private View page;
    private BarChart chart;

    @Before
    public void emptyHistory() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("history", null, null);
    }

    /**
     * Each reading is a date, a bpm and a measure type; rows go in before the activity is built,
     * so they are in the table when the page first loads its data.
     */
    private void startWith(Object[]... readings) {
        HistoryRepository repository = new HistoryRepository(RuntimeEnvironment.getApplication());
        for (Object[] r : readings) {
            repository.insertRecord((String) r[0], (Integer) r[1], 10, (String) r[2], "Happy", "");
        }
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // Running the main looper's queued work lets the pager create its fragments before the
        // page is looked up.
        idle();
        // Position 2 of the view pager, found by the tag FragmentPagerAdapter gives its fragments.
        page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
        chart = page.findViewById(R.id.barchart);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int bars() {
        return chart.getData().getEntryCount();
    }

    /** Touches the chart at bar x value x (x runs from 0 to bars + 2 across the chart). */
    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // With 3 bars, x 1 maps to a fifth of the chart's width; y is the chart's bottom pixel
        // row.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x / (bars() + 2) * chart.getWidth(), chart.getHeight() - 1, 0));
    }

    private View marker() throws Exception {
        // marker is a declared field of BarChart, read by reflection to get the view whose text
        // the chart sets for a touched bar.
        Field field = BarChart.class.getDeclaredField("marker");
        field.setAccessible(true);
        return (View) field.get(chart);
    }

    private static AlertDialog shownDialog() {
        // Draining the looper first lets any pending show of the dialog run before the latest one
        // is taken.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * option is the list index picked in the filter dialog, and button decides whether that pick
     * is applied or cancelled.
     */
    private void filter(int option, int button) {
        page.findViewById(R.id.filter).performClick();
        AlertDialog dialog = shownDialog();
        dialog.getListView().performItemClick(null, option, option);
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Collects DatePickers depth first in child order, so the test takes the first found as the
     * from date and the second as the to date.
     */
    private static void datePickers(View view, List<DatePicker> found) {
        if (view instanceof DatePicker) {
            found.add((DatePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                datePickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void chartShowsOneBarPerReadingWithStatsDatesAndMarker() throws Exception {
        startWith(new Object[]{"2024-03-09 08:15", 100, "General"},
                new Object[]{"2024-03-01 19:45", 61, "AfterExercise"},
                new Object[]{"2024-03-05 12:00", 80, "Exercising"});
        CustomChartScrollView scroll = page.findViewById(R.id.customScroll);

        // Min 61, max 100, and average 241 / 3 = 80.33 shown to one decimal; the range runs from
        // the earliest to the latest date, whatever the insert order.
        assertEquals(3, bars());
        assertEquals("61", text(page, R.id.min_value));
        assertEquals("80.3", text(page, R.id.average_value));
        assertEquals("100", text(page, R.id.max_value));
        assertEquals("2024/03/01", text(page, R.id.from_date));
        assertEquals("2024/03/09", text(page, R.id.to_date));
        // BpmApplication registered the icon modules, so the filter shows its glyph.
        assertEquals(String.valueOf(MaterialCommunityIcons.mdi_filter.character()), text(page, R.id.filter));

        // Bars go in date order, so x 1 is the 61 reading from 03-01 though it was inserted
        // second; touching it turns scrolling off, and it stays off after the lift.
        touch(MotionEvent.ACTION_DOWN, 1);
        assertFalse(scroll.isScrollingEnabled());
        touch(MotionEvent.ACTION_UP, 1);
        assertFalse(scroll.isScrollingEnabled());
        assertEquals("61 BPM", text(marker(), R.id.tvContent));
        assertEquals("2024-03-01 07:45 PM", text(marker(), R.id.tvContent2));
        assertEquals("After Exercise", text(marker(), R.id.tvContent3));

        // A touch at 1.5, between the first and second bars, turns scrolling back on.
        touch(MotionEvent.ACTION_DOWN, 1.5f);
        touch(MotionEvent.ACTION_UP, 1.5f);
        assertTrue(scroll.isScrollingEnabled());
    }

    @Test
    public void dateRangeAndTypeFilterLimitTheBars() throws Exception {
        startWith(new Object[]{"2024-03-01 08:00", 70, "General"},
                new Object[]{"2024-03-02 09:00", 90, "Exercising"},
                new Object[]{"2024-03-03 10:00", 75, "General"},
                new Object[]{"2024-03-04 11:00", 110, "AfterExercise"},
                new Object[]{"2024-03-05 23:30", 72, "General"});

        // Option 1 keeps the three General readings, 70, 75 and 72, whose mean 217 / 3 shows as
        // 72.3.
        filter(1, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, bars());
        assertEquals("72.3", text(page, R.id.average_value));
        // Cancelling a pick leaves the General filter in place.
        filter(2, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, bars());

        page.findViewById(R.id.date_range_container).performClick();
        AlertDialog picker = shownDialog();
        List<DatePicker> fromTo = new ArrayList<>();
        datePickers(picker.getWindow().getDecorView(), fromTo);
        // DatePicker months count from 0, so 2 is March; with General still applied, 03-03 and
        // 03-05 23:30 remain, so the to date covers its whole day.
        fromTo.get(0).updateDate(2024, 2, 3);
        fromTo.get(1).updateDate(2024, 2, 5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, bars());
        assertEquals("72", text(page, R.id.min_value));

        // Option 0 drops the type filter within the range and adds 110 from 03-04, the second bar
        // at x 2.
        filter(0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, bars());
        touch(MotionEvent.ACTION_DOWN, 2);
        touch(MotionEvent.ACTION_UP, 2);
        assertEquals("110 BPM", text(marker(), R.id.tvContent));
        assertEquals("2024-03-04 11:00 AM", text(marker(), R.id.tvContent2));
    }

    @Test
    public void withNoReadingsTheRangeIsTodayAndTheChartEmpty() {
        startWith();

        // With no rows, both ends of the range fall back to today's date.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date(ShadowSystem.currentTimeMillis()));
        assertEquals(today, text(page, R.id.from_date));
        assertEquals(today, text(page, R.id.to_date));
        assertNull(chart.getData());
    }
}
