/*
 * Forwards a tap on the month toggle to HistoryFragment.onPeriodToggled, which checks the toggle
 * and reloads the list.
 */
package com.alnozo.heartratemonitor.screens;

import android.view.View;

class MonthClickListener implements View.OnClickListener {
    final HistoryFragment fragment;

    MonthClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onPeriodToggled(v);
    }
}
