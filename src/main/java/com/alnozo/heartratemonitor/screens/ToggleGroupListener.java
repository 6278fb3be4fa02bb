/*
 * Keeps the toggles exclusive. On each checked change, every child of the group is cast to
 * ToggleButton and stays checked only if its id equals checkedId, so every child must be a
 * ToggleButton.
 */
package com.alnozo.heartratemonitor.screens;

import android.widget.RadioGroup;
import android.widget.ToggleButton;

class ToggleGroupListener implements RadioGroup.OnCheckedChangeListener {
    final HistoryFragment fragment;

    ToggleGroupListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            ToggleButton button = (ToggleButton) group.getChildAt(i);
            button.setChecked(button.getId() == checkedId);

        }
    }
}
