package com.alnozo.heartratemonitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.model.HistoryRecord;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list over the history groups of one DateUtils period and their records. Each group is
 * a HistoryRecord holding the period's date or label, the average bpm and the week, and is the key
 * of its child records in childrenByGroup. Both structures are used as HistoryFragment holds them,
 * so its edits show after notifyDataSetChanged.
 */
public class GroupedHeartRateAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List groups;
    private final HashMap childrenByGroup;
    private final int period;

    public GroupedHeartRateAdapter(Context context, List groups, HashMap childrenByGroup, int period) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.period = period;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List) childrenByGroup.get(groups.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) childrenByGroup.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return ((HistoryRecord) getChild(groupPosition, childPosition)).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * A day group shows its day, a week group "Week N" with the month of its day, and month and
     * year groups their label as the repository gives it.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.history_group_row, parent, false);
        HistoryRecord group = (HistoryRecord) getGroup(groupPosition);

        String label = group.getDate();
        if (period == DateUtils.TYPE_WEEK) {
            label = "Week " + group.getWeek() + ", " + DateUtils.formatDayAsMonthYear(group.getDate());
        }

        ((TextView) row.findViewById(R.id.group_label)).setText(label);
        ((TextView) row.findViewById(R.id.group_average)).setText("avg " + group.getBpm() + " BPM");
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.history_child_row, parent, false);
        HistoryRecord record = (HistoryRecord) getChild(groupPosition, childPosition);

        ((TextView) row.findViewById(R.id.child_bpm)).setText(record.getBpm() + " BPM");
        ((TextView) row.findViewById(R.id.child_time)).setText(DateUtils.formatUsDateTime(record.getDate()));
        // "AfterExercise" is shown with a space, as on the Measure page.
        ((TextView) row.findViewById(R.id.child_measure_type)).setText(
                record.getMeasureType().equals("AfterExercise") ? "After Exercise" : record.getMeasureType());
        ((TextView) row.findViewById(R.id.child_mood_type)).setText(record.getMoodType());
        return row;
    }

    /**
     * Children are selectable, so a tap on a record reaches the list's child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
