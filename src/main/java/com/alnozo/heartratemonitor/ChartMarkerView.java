/*
 * Pop-up drawn over a highlighted bar: it prints the bar's rounded BPM, then uses the bar's x
 * position to pick the matching HistoryRecord and show its date and measure type. The list given
 * to the constructor must be the list the bars were built from, because bar x values start at 1
 * for the list's first item.
 */
package com.alnozo.heartratemonitor;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.model.HistoryRecord;

import java.util.ArrayList;

public class ChartMarkerView extends MarkerView  {
  private final String tag = ChartMarkerView.class.getSimpleName();

  private TextView bpmText, timeText, typeText;
  /**
   * Raw list of HistoryRecord objects, read by bar position in refreshContent.
   */
  private ArrayList records;

  public ChartMarkerView(Context context, ArrayList records) {
    super(context, R.layout.custom_marker_view);

    bpmText = (TextView) findViewById(R.id.tvContent);
    timeText = (TextView) findViewById(R.id.tvContent2);
    typeText = (TextView) findViewById(R.id.tvContent3);

    this.records = records;
  }

  @Override
  public int getXOffset(float xpos) {
    // Shifts the marker left by half its width so it is centred on the highlighted point.
    return -(getWidth() / 2);
  }

  @Override
  public int getYOffset(float ypos) {
    // Moves the marker up by its full height so it sits above the point.
    return -getHeight();
  }

  // callbacks everytime the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry entry, Highlight highlight) {
    bpmText.setText(Math.round(entry.getY()) + " BPM");
    // Bars are placed at x = i + 1, so subtracting one gives the list index; a bar at x 3 reads
    // records.get(2).
    int index = Math.round(entry.getX() - 1);
    Log.d(tag, "index - " + index);
    timeText.setText(DateUtils.formatDateTimeWithMeridiem(((HistoryRecord) records.get(index)).getDate()));
    String mType = ((HistoryRecord) records.get(index)).getMeasureType();
    Log.d(tag, "measure type - " + mType);
    // Stored type values map to localized strings; a value matching none of the three leaves
    // typeText unchanged.
    if(mType.equals("General")) {
      Log.d(tag, "Inside General");
      typeText.setText(getResources().getString(R.string.measure_type_general));
    } else if (mType.equals("Exercising")) {
      Log.d(tag, "Inside Exercising");
      typeText.setText(getResources().getString(R.string.measure_type_exercising));
    } else if (mType.equals("AfterExercise")) {
      Log.d(tag, "Inside After Exercise");
      typeText.setText(getResources().getString(R.string.measure_type_after_exercise));
    }

  }
}
