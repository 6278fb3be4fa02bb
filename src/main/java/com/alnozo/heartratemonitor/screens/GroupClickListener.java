/*
 * On a header tap, collapses every group and expands only the tapped one. Returning true marks the
 * tap handled, so the list's own expand or collapse does not also run.
 */
package com.alnozo.heartratemonitor.screens;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final HistoryFragment fragment;

    GroupClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        fragment.collapseAllGroups();
        fragment.expandGroup(groupPosition);
        return true;
    }
}
