// Stand-in for the chart library's marker view (the popup drawn over a highlighted bar).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The popup drawn over a highlighted bar. It inflates its layout into itself; BarChart refreshes it
 * with refreshContent(Entry, Highlight) when a bar is highlighted and draws it at the bar's top,
 * moved by the offsets.
 */
public abstract class MarkerView extends RelativeLayout {

  public MarkerView(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this);
  }

  /** The x offset from the bar's centre at pixel xpos. */
  public abstract int getXOffset(float xpos);

  /** The y offset from the bar's top at pixel ypos. */
  public abstract int getYOffset(float ypos);

  /** Refreshes the content for the highlighted entry. */
  public abstract void refreshContent(Entry entry, Highlight highlight);
}
