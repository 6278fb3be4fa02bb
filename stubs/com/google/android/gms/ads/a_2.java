// Stand-in for the play-services-ads ad listener.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void c() {
    }
}
