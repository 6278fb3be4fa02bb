// Short-named calls on the support library's ActionBar, handed on to the real 28.0.0 class.
package android.support.v7.a;

import android.support.v7.app.ActionBar;

public class SupportActionBar {
    private final ActionBar actionBar;

    SupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the Up arrow. */
    public void b(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Makes the home button clickable. */
    public void a(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }
}
