/*
 * Opens a single-choice dialog of measure types, preselected at the fragment's selectedOption.
 * Taps update that option through MeasureSelectListener, OK applies it and reloads the chart
 * through OkClickListener, and Cancel only closes the dialog. Each of these listeners gets this
 * listener to reach the fragment.
 */
package com.alnozo.heartratemonitor.screens;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.alnozo.heartratemonitor.R;

class FilterClickListener implements View.OnClickListener {
  final ChartFragment fragment;

  FilterClickListener(ChartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.d(fragment.tag, "mFilterIcon Clicked!");
    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
    builder.setTitle("Select Measure Type")
      .setSingleChoiceItems(R.array.measure_type_options, fragment.selectedOption,
        new MeasureSelectListener(this))
      // Add action buttons
      .setPositiveButton("OK", new OkClickListener(this))
      .setNegativeButton("Cancel", new CancelClickListener(this));

    // Create the AlertDialog object and show it
    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
