/*
 * Tests the History page of MainScreenActivity under Robolectric. Each test seeds the "history"
 * table through HistoryRepository, then calls launch(), then reads the page's expandable list back
 * as plain strings. groups() flattens every group into one "label, average: child bpms" line, so a
 * whole grouping can be checked with one assertion. tap() switches the day, week, month and year
 * toggles. tapFlat() clicks a group or child, and openChild() and reply() drive the edit round
 * trip through BpmUpdateActivity. The helpers all read views from the fields that launch() sets,
 * so they only work after it.
 */
package com.alnozo.heartratemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alnozo.heartratemonitor.comps.DatabaseHelper;
import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.comps.HistoryRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Set by launch(); its shadow supplies the activities started from the page and receives their
     * results.
     */
    private MainScreenActivity activity;
    /**
     * Root view of the fragment at pager position 0, the History tab; every view lookup in the
     * helpers starts from it.
     */
    private View history;

    /** The helper is a process-wide singleton, so its rows outlive a test: start empty. */
    @Before
    public void emptyHistory() {
        // A delete with a null where clause removes every row of the table, whatever earlier tests
        // in the same process left behind.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("history", null, null);
    }

    /**
     * Parses with the default locale and asks DateUtils for the week. The same value is stored as
     * each row's week and used to build the expected "Week N" labels, so the expectations follow
     * whatever week rule DateUtils applies.
     */
    private static int week(String date) throws Exception {
        return DateUtils.getWeekOfYear(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date));
    }

    /**
     * Arguments go to insertRecord in the order date, bpm, week, type, mood, comment; every seeded
     * row gets the comment "note".
     */
    private static void insert(String date, int bpm, String type, String mood) throws Exception {
        new HistoryRepository(RuntimeEnvironment.getApplication())
                .insertRecord(date, bpm, week(date), type, mood, "note");
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs any posted work before views are read. The fragment is found by the tag that
     * FragmentPagerAdapter gives the page at position 0.
     */
    private void launch() {
        activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        history = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
    }

    private ExpandableListView list() {
        return history.findViewById(R.id.listview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each group as "label, avg N BPM: child bpms". */
    private List<String> groups() {
        ExpandableListAdapter adapter = list().getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Asking the adapter with a null convertView inflates a fresh row each time. This
            // reads the children of collapsed groups too, which the list's own child views would
            // not show.
            View row = adapter.getGroupView(g, false, null, list());
            StringBuilder line = new StringBuilder(text(row, R.id.group_label) + ", "
                    + text(row, R.id.group_average) + ":");
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                line.append(' ').append(text(adapter.getChildView(g, c, false, null, list()),
                        R.id.child_bpm));
            }
            out.add(line.toString());
        }
        return out;
    }

    /**
     * Clicks one toggle and then asserts that exactly that one of the four is checked. Tapping the
     * toggle that is already checked must therefore leave it checked.
     */
    private void tap(int toggleId) {
        history.findViewById(toggleId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.toggle_day, R.id.toggle_week, R.id.toggle_month, R.id.toggle_year}) {
            assertEquals(id == toggleId,
                    ((ToggleButton) history.findViewById(id)).isChecked());
        }
    }

    /**
     * The flat position depends on which groups are currently expanded, so it is computed from the
     * packed position right before each click. A null view is enough for the list's click
     * handling.
     */
    private void tapFlat(long packedPosition) {
        ExpandableListView list = list();
        list.performItemClick(null, list.getFlatListPosition(packedPosition), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void togglesGroupTheReadingsByPeriodAndAGroupTapOpensOnlyThatGroup() throws Exception {
        // Rows are inserted out of order and across two years; the lists below expect groups
        // newest first, with children newest first inside each group.
        insert("2023-11-20 08:00", 64, "General", "Happy");
        // 00:00 and 23:59 on the same date share one day group, while 03-05 00:00 starts the next
        // day but falls into the same week group.
        insert("2024-03-04 00:00", 70, "General", "Content");
        insert("2024-03-04 23:59", 75, "AfterExercise", "Sad");
        insert("2024-03-05 00:00", 90, "Exercising", "Happy");
        insert("2024-03-28 07:00", 66, "General", "Happy");
        insert("2024-04-16 12:30", 80, "General", "Happy");
        launch();

        assertEquals(View.GONE, history.findViewById(R.id.list_view_empty_notice).getVisibility());
        assertTrue(((ToggleButton) history.findViewById(R.id.toggle_day)).isChecked());
        // The averages drop the fraction: (70 + 75) / 2 = 72.5 shows as 72, and in the week
        // grouping (90 + 75 + 70) / 3 = 78.3 shows as 78.
        assertEquals(Arrays.asList("2024-04-16, avg 80 BPM: 80 BPM", "2024-03-28, avg 66 BPM: 66 BPM",
                "2024-03-05, avg 90 BPM: 90 BPM", "2024-03-04, avg 72 BPM: 75 BPM 70 BPM",
                "2023-11-20, avg 64 BPM: 64 BPM"), groups());
        // After launch the first (newest) group is already expanded.
        assertTrue(list().isGroupExpanded(0));

        tapFlat(ExpandableListView.getPackedPositionForGroup(3));
        assertTrue(list().isGroupExpanded(3));
        // Opening another group collapses the one that was open, so at most one group is expanded
        // here.
        assertFalse(list().isGroupExpanded(0));
        // A second tap on the open group leaves it expanded instead of collapsing it.
        tapFlat(ExpandableListView.getPackedPositionForGroup(3));
        assertTrue(list().isGroupExpanded(3));

        tap(R.id.toggle_week);
        assertEquals(Arrays.asList(
                "Week " + week("2024-04-16 12:30") + ", Apr 2024, avg 80 BPM: 80 BPM",
                "Week " + week("2024-03-28 07:00") + ", Mar 2024, avg 66 BPM: 66 BPM",
                "Week " + week("2024-03-05 00:00") + ", Mar 2024, avg 78 BPM: 90 BPM 75 BPM 70 BPM",
                "Week " + week("2023-11-20 08:00") + ", Nov 2023, avg 64 BPM: 64 BPM"), groups());

        tap(R.id.toggle_month);
        assertEquals(Arrays.asList("Apr 2024, avg 80 BPM: 80 BPM",
                "Mar 2024, avg 75 BPM: 66 BPM 90 BPM 75 BPM 70 BPM",
                "Nov 2023, avg 64 BPM: 64 BPM"), groups());

        tap(R.id.toggle_year);
        // The repeated tap checks that re-selecting the active period keeps the year grouping: (80
        // + 66 + 90 + 75 + 70) / 5 = 76.2 gives avg 76.
        tap(R.id.toggle_year);
        assertEquals(Arrays.asList("2024, avg 76 BPM: 80 BPM 66 BPM 90 BPM 75 BPM 70 BPM",
                "2023, avg 64 BPM: 64 BPM"), groups());
    }

    @Test
    public void aWeekNumberOfTwoYearsMakesTwoWeekGroups() throws Exception {
        // Week 10 of 2023 and week 10 of 2024 must stay separate groups, so the year is part of
        // the week key.
        insert("2023-03-06 08:00", 60, "General", "Happy");
        insert("2024-03-04 08:00", 80, "General", "Happy");
        // Dec 29 2026 lies in week 1 of 2027, as does Jan 1 2027: not in Jan 2026's week 1.
        insert("2026-01-02 08:00", 64, "General", "Happy");
        insert("2026-12-29 08:00", 70, "General", "Happy");
        launch();

        tap(R.id.toggle_week);
        assertEquals(Arrays.asList("Week 1, Dec 2026, avg 70 BPM: 70 BPM",
                "Week 1, Jan 2026, avg 64 BPM: 64 BPM", "Week 10, Mar 2024, avg 80 BPM: 80 BPM",
                "Week 10, Mar 2023, avg 60 BPM: 60 BPM"), groups());
    }

    @Test
    @Config(qualifiers = "fa")
    public void monthAndWeekGroupsHoldTheirReadingsWhenTheDeviceLanguageIsNotEnglish() throws Exception {
        insert("2024-03-04 08:00", 70, "General", "Happy");
        insert("2024-04-16 12:30", 80, "General", "Happy");
        launch();

        tap(R.id.toggle_month);
        assertEquals(Arrays.asList("Apr 2024, avg 80 BPM: 80 BPM", "Mar 2024, avg 70 BPM: 70 BPM"),
                groups());
        tap(R.id.toggle_week);
        assertEquals(Arrays.asList("Week 16, Apr 2024, avg 80 BPM: 80 BPM",
                "Week 10, Mar 2024, avg 70 BPM: 70 BPM"), groups());
    }

    @Test
    public void withNoReadingsTheEmptyNoticeShows() {
        // Launching with an empty table must show the notice and give the adapter no groups at
        // all.
        launch();
        assertEquals(View.VISIBLE, history.findViewById(R.id.list_view_empty_notice).getVisibility());
        assertEquals(0, list().getExpandableListAdapter().getGroupCount());
    }

    /**
     * getNextStartedActivityForResult takes the intent off the shadow's queue, so each child tap
     * must be read exactly once. The caller keeps the intent so that reply() can answer that same
     * request.
     */
    private Intent openChild(int group, int child) {
        tapFlat(ExpandableListView.getPackedPositionForChild(group, child));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BpmUpdateActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    private void reply(Intent started, String result, String measureType, String mood) {
        // The positions are copied from the editor's own intent, or -1 if they are missing, so
        // that the reply names the row that was tapped.
        Intent reply = new Intent().putExtra("result", result)
                .putExtra("group_position", started.getIntExtra("group_position", -1))
                .putExtra("item_position", started.getIntExtra("item_position", -1))
                .putExtra("measure_type", measureType).putExtra("mood_type", mood)
                .putExtra("comment", "edited");
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, reply);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChildTapOpensTheEditorAndItsReplyUpdatesOrRemovesTheRow() throws Exception {
        insert("2024-03-01 10:00", 60, "General", "Happy");
        insert("2024-03-04 00:00", 70, "General", "Content");
        insert("2024-03-04 23:59", 75, "General", "Content");
        launch();

        // Child (0, 0) is the newest row, 03-04 23:59, which was inserted third, hence id 3.
        Intent started = openChild(0, 0);
        assertEquals("2024-03-04 23:59", started.getStringExtra("date"));
        assertEquals(75, started.getIntExtra("bpm", 0));
        assertEquals("General", started.getStringExtra("measure_type"));
        assertEquals("Content", started.getStringExtra("mood_type"));
        assertEquals(3, started.getIntExtra("id", 0));

        // An "updated" reply changes only the type and mood; the bpm and the time must stay as
        // they were, and "AfterExercise" is shown as "After Exercise".
        reply(started, "updated", "AfterExercise", "Sad");
        assertEquals("History Record Updated.", ShadowToast.getTextOfLatestToast());
        ExpandableListAdapter adapter = list().getExpandableListAdapter();
        View row = adapter.getChildView(0, 0, false, null, list());
        assertEquals("75 BPM", text(row, R.id.child_bpm));
        assertEquals("03/04/24 11:59 PM", text(row, R.id.child_time));
        assertEquals("After Exercise", text(row, R.id.child_measure_type));
        assertEquals("Sad", text(row, R.id.child_mood_type));

        // Child (0, 1) is now the 70 BPM row. Deleting it leaves that day group with one child.
        reply(openChild(0, 1), "deleted", null, null);
        assertEquals("History Record Deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("2024-03-04, avg 72 BPM: 75 BPM", "2024-03-01, avg 60 BPM: 60 BPM"),
                groups());

        // Deleting the last child of a group removes the whole group.
        reply(openChild(0, 0), "deleted", null, null);
        assertEquals(Arrays.asList("2024-03-01, avg 60 BPM: 60 BPM"), groups());
    }
}
