// Stand-in for the play-services-ads request: holds the test devices its builder was given.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    final List<String> testDevices;

    d_2(List<String> testDevices) {
        this.testDevices = new ArrayList<>(testDevices);
    }
}
