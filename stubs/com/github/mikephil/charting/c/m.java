// Stand-in for the chart library's marker view m (the popup drawn over a highlighted bar).
package com.github.mikephil.charting.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.e.c;

/**
 * The popup drawn over a highlighted bar. It inflates its layout into itself; BarChart refreshes it
 * with a(Entry, c) when a bar is highlighted and draws it at the bar's top, moved by the offsets.
 */
public abstract class m extends RelativeLayout {

  public m(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this);
  }

  /** The x offset from the bar's centre at pixel xpos. */
  public abstract int a(float xpos);

  /** The y offset from the bar's top at pixel ypos. */
  public abstract int b(float ypos);

  /** Refreshes the content for the highlighted entry. */
  public abstract void a(Entry entry, c highlight);
}
