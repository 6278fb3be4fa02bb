package com.alnozo.heartratemonitor;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.EntypoModule;
import com.joanzapata.iconify.fonts.IoniconsModule;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;

public class BpmApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        a.a.a.a.f.a(this, new com.a.a.a_2());

        // The icon font modules are registered once at startup, so any screen can use their icons.
        Iconify
                .with(new MaterialCommunityModule())
                .with(new EntypoModule())
                .with(new IoniconsModule());
    }
}
