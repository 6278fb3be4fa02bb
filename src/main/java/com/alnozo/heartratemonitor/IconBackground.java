package com.alnozo.heartratemonitor;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Sets a tag icon's drawable as its background, the way the tag click listeners show an icon as
 * active or inactive.
 */
final class IconBackground {

    private IconBackground() {
    }

    static void set(View icon, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(icon.getContext(), drawableId);
        // JELLY_BEAN is API 16, the first level with setBackground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            icon.setBackgroundDrawable(drawable);
        } else {
            icon.setBackground(drawable);
        }
    }
}
