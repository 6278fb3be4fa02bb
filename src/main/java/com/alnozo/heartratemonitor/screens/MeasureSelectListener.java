/*
 * Stores the tapped list index in the fragment's selectedOption; the chart changes only when
 * OkClickListener runs.
 */
package com.alnozo.heartratemonitor.screens;

import android.content.DialogInterface;

class MeasureSelectListener implements DialogInterface.OnClickListener{

  final FilterClickListener filter;

  MeasureSelectListener(FilterClickListener filter) {
    this.filter = filter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    filter.fragment.selectedOption = which;
  }
}
