/*
 * Runs once when the app process starts, before any activity. It starts Fabric with Crashlytics
 * crash reporting and registers three icon font modules with Iconify, so icon glyphs can be drawn
 * anywhere in the app.
 */
package com.alnozo.heartratemonitor;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.EntypoModule;
import com.joanzapata.iconify.fonts.IoniconsModule;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;

import io.fabric.sdk.android.Fabric;

public class BpmApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        Iconify
                .with(new MaterialCommunityModule())
                .with(new EntypoModule())
                .with(new IoniconsModule());
    }
}
