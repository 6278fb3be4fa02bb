// Stand-in for the play-services-ads request builder.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class f {
    private final List<String> testDevices = new ArrayList<>();

    public f b(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    public d_2 a() {
        return new d_2(testDevices);
    }
}
