/*
 * Cancel button of the measure-type dialog: it only dismisses, so any selectedOption already set
 * by MeasureSelectListener is kept and preselected next time.
 */
package com.alnozo.heartratemonitor.screens;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

  final FilterClickListener filter;

  CancelClickListener(FilterClickListener filter) {
    this.filter = filter;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
