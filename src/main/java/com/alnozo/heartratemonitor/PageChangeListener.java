/*
 * Reacts to page changes in the main screen's ViewPager. The scroll callbacks only log.
 * onPageSelected sets the window's keep-screen-on flag for page 1, which TabPagerAdapter fills
 * with MeasureFragment, and clears it for every other page.
 */
package com.alnozo.heartratemonitor;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.WindowManager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

  final MainScreenActivity activity;

  PageChangeListener(MainScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    Log.d(activity.TAG, "onPageScrollStateChanged");
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    Log.d(activity.TAG, "onPageScrolled");
  }

  @Override
  public void onPageSelected(int position) {
    Log.d(activity.TAG, "onPageSelected - " + position);
    // keep the screen on while the measure page is shown
    switch (position) {
      case 1: activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); break;
      // Clearing the flag on any other position also undoes it when the user leaves the measure
      // page.
      default: activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); break;
    }
  }

}
