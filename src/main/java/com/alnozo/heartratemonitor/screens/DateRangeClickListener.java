package com.alnozo.heartratemonitor.screens;

import android.util.Log;
import android.view.View;

class DateRangeClickListener implements View.OnClickListener {
  final ChartFragment fragment;

  DateRangeClickListener(ChartFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void onClick(View v) {
    Log.d(fragment.tag, "mDateRangeContainer Clicked!");
    // Shows the single picker built in onCreate(Bundle), through the activity's framework fragment
    // manager.
    fragment.datePickerDialog.show(fragment.getActivity().getFragmentManager(), "Datepickerdialog");
  }
}
