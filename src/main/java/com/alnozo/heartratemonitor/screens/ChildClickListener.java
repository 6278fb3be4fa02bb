/*
 * Opens the edit screen for a tapped history entry. The record is read from the fragment's
 * adapter, and its fields plus its group and child positions are copied into the intent as extras.
 * The positions travel with the intent so HistoryFragment.onActivityResult can find the same entry
 * again when that screen returns.
 */
package com.alnozo.heartratemonitor.screens;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.alnozo.heartratemonitor.BpmUpdateActivity;
import com.alnozo.heartratemonitor.model.HistoryRecord;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final HistoryFragment fragment;

    ChildClickListener(HistoryFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Log.d(fragment.logTag, "Clicked on Expandable Child Item - group position - " + groupPosition + ", child position - " + childPosition + ", id -" + id);
        // getChild returns an Object, hence the cast. Both positions index the groups and children
        // the current adapter was built from.
        HistoryRecord record = (HistoryRecord) fragment.historyAdapter.getChild(groupPosition,
                childPosition);
        Intent intent = new Intent(fragment.getActivity(), BpmUpdateActivity.class);
        Log.d(fragment.logTag, "current recent bpm sent to intent - " + record.getBpm());
        intent.putExtra("group_position", groupPosition);
        intent.putExtra("item_position", childPosition);
        intent.putExtra("id", record.getId());
        intent.putExtra("date", record.getDate());
        intent.putExtra("bpm", record.getBpm());
        intent.putExtra("measure_type", record.getMeasureType());
        intent.putExtra("mood_type", record.getMoodType());
        intent.putExtra("comment", record.getComment());
        // Started through the fragment with request code 1, the value onActivityResult checks, so
        // the result comes back to HistoryFragment.
        fragment.startActivityForResult(intent, 1);
        return true;
    }
}
