/*
 * Supplies the three tabs of the main screen's ViewPager: position 0 is history, 1 is measuring
 * and 2 is the chart, and getPageTitle gives the matching titles. The activity is held only to
 * reach its log tag.
 */
package com.alnozo.heartratemonitor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.alnozo.heartratemonitor.screens.ChartFragment;
import com.alnozo.heartratemonitor.screens.HistoryFragment;
import com.alnozo.heartratemonitor.screens.MeasureFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
  final MainScreenActivity activity;

  public TabPagerAdapter(MainScreenActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int getCount() {
    // Fixed page count, so the pager only asks getItem and getPageTitle for positions 0 to 2.
    return 3;
  }

  @Override
  public Fragment getItem(int position) {
    // Each call creates a new fragment; FragmentPagerAdapter calls this only when it has no
    // fragment stored for that position.
    switch(position) {
      case 0:
        Log.d(activity.TAG, "getting item 1");
        return new HistoryFragment();
      case 1:
        Log.d(activity.TAG, "getting item 2");
        return new MeasureFragment();
      case 2:
        Log.d(activity.TAG, "getting item 3");
        return new ChartFragment();
    }

    return null;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String title = null;
    switch(position) {
      case 0: title = "History"; break;
      case 1: title = "Measure"; break;
      case 2: title = "Chart"; break;
      default: title = null;
    }

    return title;
  }
}
