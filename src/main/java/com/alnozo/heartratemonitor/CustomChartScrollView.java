/*
 * A ScrollView whose scrolling can be switched off at runtime. While setEnableScrolling(false) is
 * in force, it neither intercepts touches from its children nor handles its own, so gestures reach
 * the children or go back up to the parent. Every constructor starts with scrolling on, so the
 * view behaves as a normal ScrollView, whether made in code or inflated from XML, until told
 * otherwise.
 */
package com.alnozo.heartratemonitor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomChartScrollView extends ScrollView {

    private boolean scrollingEnabled;

    public CustomChartScrollView(Context context) {
        super(context);
        scrollingEnabled = true;
    }

    public CustomChartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollingEnabled = true;
    }

    public CustomChartScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollingEnabled = true;
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setEnableScrolling(boolean scrolling) {
        scrollingEnabled = scrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Don't do anything with intercepted touch events if
        // we are not enabling scrolling
        return isScrollingEnabled() ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollingEnabled() ? super.onTouchEvent(ev) : false;
    }
}
