/*
 * Shows saved heart-rate history as an expandable list grouped by day, week, month or year. Taps
 * on the period toggles reach onPeriodToggled, which sets selectedPeriod and reloads. loadPeriod
 * fetches the group rows from HistoryRepository, fillChildren queries each group's records into
 * childrenByGroup, and refreshAdapter wraps both in a new adapter. onCreateView must run before
 * any load because it creates the collections and the repository, and onResume reloads the current
 * period each time the screen returns. The result handler edits the collections in place and then
 * notifies the adapter.
 */
package com.alnozo.heartratemonitor.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alnozo.heartratemonitor.GroupedHeartRateAdapter;
import com.alnozo.heartratemonitor.R;
import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.comps.HistoryRepository;
import com.alnozo.heartratemonitor.model.HistoryRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryFragment extends Fragment {

    /**
     * Package-visible so the click listeners in this package log under the same tag.
     */
    final String logTag = HistoryFragment.class.getSimpleName();

    /**
     * Group rows as HistoryRecord objects, replaced on each load. A row's index here is the group
     * position used by the list, the listeners and the result handler.
     */
    private List groups;
    /**
     * Maps each group row object from groups to the List of its HistoryRecord children.
     */
    private HashMap childrenByGroup;

    private RadioGroup toggleGroup;
    private ToggleButton dayToggle;
    private ToggleButton weekToggle;
    private ToggleButton monthToggle;
    private ToggleButton yearToggle;
    private TextView emptyNotice;
    private ExpandableListView historyList;

    /**
     * Rebuilt by refreshAdapter on every load. ChildClickListener reads children from it and
     * collapseAllGroups uses its group count, so both need a load to have run first.
     */
    GroupedHeartRateAdapter historyAdapter;
    HistoryRepository historyDb;

    /**
     * Built with the field initializers, before any view exists, and attached to the RadioGroup in
     * onCreateView.
     */
    private final RadioGroup.OnCheckedChangeListener checkedListener = new ToggleGroupListener(this);

    /**
     * Period handed to loadPeriod. -1 is what periodOf returns for an unknown view, and
     * reloadSelected skips loading in that case.
     */
    private int selectedPeriod = 0;

    /**
     * Builds a fresh adapter on each load instead of updating the old one, passing selectedPeriod
     * along with the data. setAdapter replaces whatever adapter the list held before.
     */
    private void refreshAdapter() {
        historyAdapter = new GroupedHeartRateAdapter(getActivity(), groups, childrenByGroup, selectedPeriod);
        historyList.setAdapter(historyAdapter);
    }

    private void reloadSelected() {
        if (selectedPeriod != -1) {
            loadPeriod(selectedPeriod);
        }
    }

    /**
     * Maps a toggle's view id to a DateUtils period constant, for example the week toggle to
     * TYPE_WEEK. Any other view gives -1.
     */
    private int periodOf(View toggle) {
        int period = -1;
        switch (toggle.getId()) {
            case R.id.toggle_day:
                period = DateUtils.TYPE_DAY;
                break;
            case R.id.toggle_week:
                period = DateUtils.TYPE_WEEK;
                break;
            case R.id.toggle_month:
                period = DateUtils.TYPE_MONTH;
                break;
            case R.id.toggle_year:
                period = DateUtils.TYPE_YEAR;
                break;
        }
        return period;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedPeriod = DateUtils.TYPE_DAY;
    }

    /**
     * Creates groups and childrenByGroup and the repository, so loadPeriod and the result handler
     * depend on this having run. The day toggle starts checked to match selectedPeriod. Data is
     * loaded by onResume(), not here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(logTag, "HistoryViewFragment - onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_history_view, container, false);

        toggleGroup = (RadioGroup) rootView.findViewById(R.id.toggle_group);
        toggleGroup.setOnCheckedChangeListener(checkedListener);

        dayToggle = (ToggleButton) rootView.findViewById(R.id.toggle_day);
        dayToggle.setOnClickListener(new DayClickListener(this));

        weekToggle = (ToggleButton) rootView.findViewById(R.id.toggle_week);
        weekToggle.setOnClickListener(new WeekClickListener(this));

        monthToggle = (ToggleButton) rootView.findViewById(R.id.toggle_month);
        monthToggle.setOnClickListener(new MonthClickListener(this));

        yearToggle = (ToggleButton) rootView.findViewById(R.id.toggle_year);
        yearToggle.setOnClickListener(new YearClickListener(this));

        historyList = (ExpandableListView) rootView.findViewById(R.id.listview);
        emptyNotice = (TextView) rootView.findViewById(R.id.list_view_empty_notice);

        // Created empty here so loadPeriod and fillChildren have collections to clear. onResume
        // does the first fill.
        groups = new ArrayList();
        childrenByGroup = new HashMap();

        historyDb = new HistoryRepository(getActivity().getApplicationContext());
        historyList.setOnGroupClickListener(new GroupClickListener(this));
        historyList.setOnChildClickListener(new ChildClickListener(this));

        Log.d(logTag, "checked radio button id - " + toggleGroup.getCheckedRadioButtonId());
        dayToggle.setChecked(true);
        selectedPeriod = 0;

        // Set the empty view
        historyList.setEmptyView(emptyNotice);

        return rootView;
    }

    /**
     * Collapses by index up to the adapter's group count, so historyAdapter must already exist,
     * which means a load has run.
     */
    public void collapseAllGroups() {
        for (int i = 0; i < historyAdapter.getGroupCount(); i++) {
            historyList.collapseGroup(i);
        }
    }

    /**
     * Lets GroupClickListener expand a group without reaching the private list.
     */
    public void expandGroup(int groupPosition) {
        historyList.expandGroup(groupPosition);
    }

    /**
     * Handles the return from the edit screen that ChildClickListener opened. The group_position
     * and item_position extras are the positions that listener sent, so they index groups and
     * childrenByGroup as they stood when the entry was tapped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {// Update
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                Log.d(logTag, "onActivityResult result OK");
                Log.d(logTag, "onActivityResult result - " + result);
                if (result.equals("deleted")) {
                    int groupPosition = data.getIntExtra("group_position", 0);
                    int itemPosition = data.getIntExtra("item_position", 0);
                    ((List) childrenByGroup.get(groups.get(groupPosition))).remove(itemPosition);
                    int groupSize = ((List) childrenByGroup.get(groups.get(groupPosition))).size();
                    Log.d(logTag, "group size after item delete - " + groupSize);
                    // Example: a group whose only child sat at position 0 now has size 0, so both
                    // its map entry and its row are dropped, and every later group moves up one
                    // position.
                    if (groupSize == 0) {
                        Log.d(logTag, "group size after item delete is 0 ");
                        // The map entry is removed first because its key is found through
                        // groups.get(groupPosition). Removing from groups first would point that
                        // position at another group.
                        childrenByGroup.remove(groups.get(groupPosition));
                        groups.remove(groupPosition);
                    }
                    historyAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "History Record Deleted.",
                            Toast.LENGTH_LONG).show();
                } else if (result.equals("updated")) {
                    // Only measure type, mood and comment are copied back onto the record the
                    // adapter returns. The change is made in place, with no reload from the
                    // repository.
                    int groupPosition = data.getIntExtra("group_position", 0);
                    int itemPosition = data.getIntExtra("item_position", 0);
                    String measureType = data.getStringExtra("measure_type");
                    String moodType = data.getStringExtra("mood_type");
                    String comment = data.getStringExtra("comment");
                    HistoryRecord record = (HistoryRecord) historyAdapter.getChild(groupPosition,
                            itemPosition);
                    record.setMeasureType(measureType);
                    record.setMoodType(moodType);
                    record.setComment(comment);
                    historyAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "History Record Updated.",
                            Toast.LENGTH_LONG).show();
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.d(logTag, "onActivityResult result CANCELED");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "HistoryViewFragment - onResume");
        loadPeriod(selectedPeriod);
        // Group 0 is expanded only when the reload produced at least one group.
        if (historyAdapter.getGroupCount() > 0) {
            historyList.expandGroup(0);
        }

    }

    private void loadPeriod(int period) {

        groups.clear();
        // The list the repository returns for this period replaces groups.
        groups = historyDb.getAveragesByPeriod(period);
        // fillChildren must run after groups is replaced because it iterates the new rows.
        // refreshAdapter runs last so the adapter receives both filled collections.
        fillChildren(period);
        // Create the adapter that will return a data item for each group
        refreshAdapter();

    }


    /**
     * Runs one query per group. A day group uses its date as both range bounds, a week group its
     * getWeek() and the day getDate() that fixes the week's year, and month and year groups their
     * getDate(). Any other period leaves the map empty.
     */
    private void fillChildren(int period) {
        // Cleared first so entries for the previous period's groups do not remain.
        childrenByGroup.clear();
        for (int i = 0; i < groups.size(); i++) {
            if (period == DateUtils.TYPE_DAY) {
                List children = historyDb.getRecordsInRange(((HistoryRecord) groups.get(i)).getDate(), ((HistoryRecord) groups.get(i)).getDate(), "DESC", "All");
                childrenByGroup.put(groups.get(i), children);

            } else if (period == DateUtils.TYPE_WEEK) {
                List children = historyDb.getRecordsByWeek(((HistoryRecord) groups.get(i)).getWeek(), ((HistoryRecord) groups.get(i)).getDate());

                childrenByGroup.put(groups.get(i), children);
            } else if (period == DateUtils.TYPE_MONTH) {
                List children = historyDb.getRecordsByMonth(((HistoryRecord) groups.get(i)).getDate());

                childrenByGroup.put(groups.get(i), children);

            } else if (period == DateUtils.TYPE_YEAR) {
                List children = historyDb.getRecordsByDay(((HistoryRecord) groups.get(i)).getDate());

                childrenByGroup.put(groups.get(i), children);
            }


        }


    }


    /**
     * Called by all four toggle click listeners after a ToggleButton has already flipped its own
     * state on the click. If the tapped toggle is not the group's checked id, the group checks it,
     * ToggleGroupListener syncs every toggle to that id, and when the tapped toggle ends up
     * checked the period switches and reloads. Tapping the current toggle just re-checks it,
     * undoing the flip the click made.
     */
    public void onPeriodToggled(View targetView) {
        // The cast requires each toggle to sit directly inside the RadioGroup.
        if (((RadioGroup) targetView.getParent()).getCheckedRadioButtonId() != targetView.getId()) {
            ((RadioGroup) targetView.getParent()).check(targetView.getId());
            if (((ToggleButton) targetView).isChecked()) {
                selectedPeriod = periodOf(targetView);
                reloadSelected();
            }
        } else {
            // the toggle is already checked, so keep it checked
            ((ToggleButton) targetView).setChecked(true);
        }
    }//onPeriodToggled


}//Class
