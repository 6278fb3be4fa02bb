/*
 * Robolectric test of BpmUpdateActivity opened on a stored history row. It checks that the screen
 * shows the row's bpm, gauge, date, comment and tags. It then checks that save writes the new tags
 * and comment to the same row and replies "updated", and that delete removes the row and replies
 * "deleted". The history table is emptied first, so the inserted row is the only one.
 */
package com.alnozo.heartratemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alnozo.heartratemonitor.comps.DatabaseHelper;
import com.alnozo.heartratemonitor.comps.HistoryRepository;
import com.alnozo.heartratemonitor.model.HistoryRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BpmUpdateActivityTest {

    // DatabaseHelper is a process-wide singleton, so rows outlive a test within one run.
    @Before
    public void emptyHistory() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("history", null, null);
    }

    /**
     * Group 2 and item 1 are arbitrary list positions; the test only checks that both come back
     * unchanged in the reply.
     */
    private static BpmUpdateActivity open(HistoryRecord row) {
        // The extras ChildClickListener sends for a tapped history row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BpmUpdateActivity.class)
                .putExtra("group_position", 2).putExtra("item_position", 1)
                .putExtra("id", row.getId()).putExtra("date", row.getDate())
                .putExtra("bpm", row.getBpm()).putExtra("measure_type", row.getMeasureType())
                .putExtra("mood_type", row.getMoodType()).putExtra("comment", row.getComment());
        return Robolectric.buildActivity(BpmUpdateActivity.class, intent).setup().get();
    }

    /**
     * Returns the drawable resource id the icon's background was created from, as recorded by the
     * Robolectric shadow.
     */
    private static int createdFrom(View icon) {
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    @Test
    public void updateScreenShowsTheRowThenSavesOrDeletesIt() {
        HistoryRepository repo = new HistoryRepository(RuntimeEnvironment.getApplication());
        repo.insertRecord("2024-03-05 14:30", 120, 10, "AfterExercise", "Content", "walk");
        // The row is read back so the screen gets the id the database assigned to it.
        HistoryRecord row = (HistoryRecord) repo.getRecordsByMeasureType("All").get(0);

        BpmUpdateActivity activity = open(row);
        assertEquals("120", ((TextView) activity.findViewById(R.id.bpm)).getText().toString());
        // 120 lies 30 of the 55 bpm between the 90 and 145 tier points, whose progress values are
        // 1000 and 1250, so 1000 + 30 × 250 / 55 gives 1136.
        assertEquals(1136, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        // The stored 24-hour time 14:30 is shown in 12-hour form.
        assertEquals("2024-03-05 02:30 PM", ((TextView) activity.findViewById(R.id.date)).getText().toString());
        assertEquals("walk", ((EditText) activity.findViewById(R.id.comment)).getText().toString());
        // The icons and the visible label reflect the row's AfterExercise and Content tags passed
        // in the intent.
        assertEquals(R.drawable.ic_afterexcercise_active, createdFrom(activity.findViewById(R.id.measure_type_after_excercise_icon)));
        assertEquals(R.drawable.ic_content_active, createdFrom(activity.findViewById(R.id.mood_type_content_icon)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.measure_type_after_exercise_text).getVisibility());

        activity.findViewById(R.id.measure_type_excercising_icon).performClick();
        activity.findViewById(R.id.mood_type_sad_icon).performClick();
        ((EditText) activity.findViewById(R.id.comment)).setText("walk uphill");
        activity.findViewById(R.id.save_button).performClick();

        // Only the tags and comment are edited, so the bpm stays 120.
        HistoryRecord saved = (HistoryRecord) repo.getRecordsByMeasureType("All").get(0);
        assertEquals("Exercising", saved.getMeasureType());
        assertEquals("Sad", saved.getMoodType());
        assertEquals("walk uphill", saved.getComment());
        assertEquals(120, saved.getBpm());
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The reply carries the positions passed in and the values just saved.
        Intent reply = shadow.getResultIntent();
        assertEquals("updated", reply.getStringExtra("result"));
        assertEquals(2, reply.getIntExtra("group_position", -1));
        assertEquals(1, reply.getIntExtra("item_position", -1));
        assertEquals("Exercising", reply.getStringExtra("measure_type"));
        assertEquals("Sad", reply.getStringExtra("mood_type"));
        assertEquals("walk uphill", reply.getStringExtra("comment"));

        // Opening the saved row reuses its id, so delete targets that same record.
        BpmUpdateActivity deleting = open(saved);
        deleting.findViewById(R.id.delete_button).performClick();
        assertEquals(0, repo.getRecordsByMeasureType("All").size());
        assertTrue(deleting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(deleting).getResultCode());
        reply = shadowOf(deleting).getResultIntent();
        // Delete replies with the same positions but with no tag or comment values.
        assertEquals("deleted", reply.getStringExtra("result"));
        assertEquals(2, reply.getIntExtra("group_position", -1));
        assertEquals(1, reply.getIntExtra("item_position", -1));
    }
}
