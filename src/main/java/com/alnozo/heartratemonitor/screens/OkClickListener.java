/*
 * Applies the chosen measure type when OK is pressed in the filter dialog: it turns selectedOption
 * into a type string, queries the repository and redraws the chart through displayChart.
 */
package com.alnozo.heartratemonitor.screens;

import android.content.DialogInterface;
import android.util.Log;

import java.util.ArrayList;

class OkClickListener implements DialogInterface.OnClickListener {
  final FilterClickListener filter;

  OkClickListener(FilterClickListener filter) {
    this.filter = filter;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    // Indexes 0 to 3 map to fixed stored values; any higher index uses that entry's label from
    // measureTypeOptions as the type.
    switch(filter.fragment.selectedOption) {
      case 0:
        filter.fragment.measureType = "All";
        break;
      case 1:
        filter.fragment.measureType = "General";
        break;
      case 2:
        filter.fragment.measureType = "Exercising";
        break;
      case 3:
        filter.fragment.measureType = "AfterExercise";
        break;
      default:
        filter.fragment.measureType = filter.fragment.measureTypeOptions[filter.fragment
          .selectedOption];
    }
    Log.d(filter.fragment.tag, "onDialogPositiveClick selected Measure Type - " + filter
      .fragment.measureType);
    Log.d(filter.fragment.tag, "onDialogPositiveClick from date - " + filter.fragment.fromDate);
    Log.d(filter.fragment.tag, "onDialogPositiveClick to date - " + filter.fragment.toDate);
    ArrayList chartItems;
    // fromDate and toDate stay null until a range is picked in onDateSet, so before then the query
    // filters only by type. Option 2 after a range is picked gives getRecordsInRange(from, to,
    // "ASC", "Exercising").
    if(filter.fragment.fromDate == null || filter.fragment.toDate == null) {
      chartItems = filter.fragment.recordStore.getRecordsByMeasureType(
        filter.fragment.measureType);
    } else {
      chartItems = filter.fragment.recordStore.getRecordsInRange(
        filter.fragment.fromDate, filter.fragment.toDate, "ASC", filter.fragment.measureType);
    }
    filter.fragment.displayChart(chartItems);
  }
}
