/*
 * Robolectric tests of BpmResultActivity started with a bpm extra. They check the number and gauge
 * it shows, the tags and comment saved as one history row, the discard button leaving the table
 * unchanged, the stored date's digits under the fa language qualifier, and the gauge position for
 * each bpm tier. Each test begins on an empty history table and reads rows back through
 * HistoryRepository with the measure type "All".
 */
package com.alnozo.heartratemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.comps.DatabaseHelper;
import com.alnozo.heartratemonitor.comps.HistoryRepository;
import com.alnozo.heartratemonitor.model.HistoryRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BpmResultActivityTest {

    // DatabaseHelper is a process-wide singleton, so rows outlive a test within one run.
    @Before
    public void emptyHistory() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("history", null, null);
    }

    /**
     * setup() runs the activity through create, start and resume, so its views and click listeners
     * are in place before the test clicks them.
     */
    private static BpmResultActivity launch(int bpm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BpmResultActivity.class)
                .putExtra("bpm", bpm);
        return Robolectric.buildActivity(BpmResultActivity.class, intent).setup().get();
    }

    @Test
    public void resultScreenSavesTheTaggedReadingOrDiscardsIt() {
        BpmResultActivity activity = launch(75);
        assertEquals("75", ((TextView) activity.findViewById(R.id.bpm)).getText().toString());
        // 75 lies halfway between the 60 and 90 points of the tier table below, whose progress
        // values are 500 and 1000, giving 750.
        assertEquals(750, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());

        activity.findViewById(R.id.measure_type_excercising_icon).performClick();
        activity.findViewById(R.id.mood_type_sad_icon).performClick();
        // The shadow records which drawable resource each icon's background was created from,
        // which is how the icon chosen by IconBackground.set is checked.
        assertEquals(R.drawable.ic_excercising_active, shadowOf(
                activity.findViewById(R.id.measure_type_excercising_icon).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_general_inactive, shadowOf(
                activity.findViewById(R.id.measure_type_general_icon).getBackground()).getCreatedFromResId());
        ((EditText) activity.findViewById(R.id.comment)).setText("after the stairs");
        // Reading the clock on both sides of the save lets the test accept either minute if the
        // save crosses a minute boundary.
        Date before = new Date(ShadowSystem.currentTimeMillis());
        activity.findViewById(R.id.save_button).performClick();
        Date after = new Date(ShadowSystem.currentTimeMillis());

        HistoryRepository repo = new HistoryRepository(activity);
        List rows = repo.getRecordsByMeasureType("All");
        assertEquals(1, rows.size());
        HistoryRecord row = (HistoryRecord) rows.get(0);
        assertEquals(75, row.getBpm());
        assertEquals("Exercising", row.getMeasureType());
        assertEquals("Sad", row.getMoodType());
        assertEquals("after the stairs", row.getComment());
        assertTrue(Arrays.asList(DateUtils.formatDateTime(before), DateUtils.formatDateTime(after))
                .contains(row.getDate()));
        assertTrue(Arrays.asList(DateUtils.getWeekOfYear(before), DateUtils.getWeekOfYear(after))
                .contains(row.getWeek()));
        assertTrue(activity.isFinishing());

        // A discarded reading must leave the table at the one row saved above.
        BpmResultActivity discarded = launch(80);
        discarded.findViewById(R.id.discard_button).performClick();
        assertTrue(discarded.isFinishing());
        assertEquals(1, repo.getRecordsByMeasureType("All").size());
    }

    /**
     * The fa qualifier runs the activity in a non-English locale, where default number formatting
     * may not use ASCII digits.
     */
    @Test
    @Config(qualifiers = "fa")
    public void theSavedDateKeepsAsciiDigitsWhenTheDeviceLanguageIsNotEnglish() {
        launch(75).findViewById(R.id.save_button).performClick();
        HistoryRecord row = (HistoryRecord) new HistoryRepository(RuntimeEnvironment.getApplication())
                .getRecordsByMeasureType("All").get(0);
        // The repository's date queries read his_date as "yyyy-MM-dd HH:mm" in ASCII digits.
        assertTrue(row.getDate(), row.getDate().matches("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}"));
    }

    @Test
    public void gaugeMapsEachTierAndPinsAbove200() {
        // Pairs of bpm and expected progress; 250 maps to the same 1500 as 200, so readings above
        // 200 are pinned to that value.
        int[][] bpmToProgress = {{30, 250}, {60, 500}, {90, 1000}, {145, 1250}, {200, 1500}, {250, 1500}};
        for (int[] pair : bpmToProgress) {
            SeekBar gauge = launch(pair[0]).findViewById(R.id.seekBar);
            assertEquals("bpm " + pair[0], pair[1], gauge.getProgress());
            // The gauge is only a display, so it is disabled for every bpm.
            assertFalse(gauge.isEnabled());
        }
    }
}
