/*
 * Makes a radio group of toggle buttons behave as a single choice: on a change, only the child
 * whose id equals checkedId stays checked. Every child must be a ToggleButton, or the cast throws.
 */
package com.alnozo.heartratemonitor.screens;

import android.widget.RadioGroup;
import android.widget.ToggleButton;

class ToggleCheckListener implements RadioGroup.OnCheckedChangeListener {
  final ChartFragment fragment;

  ToggleCheckListener(ChartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    for (int j = 0; j < group.getChildCount(); j++) {
      final ToggleButton view = (ToggleButton) group.getChildAt(j);
      view.setChecked(view.getId() == checkedId);
    }
  }
}
