// Stand-in for the play-services clearcut logger API that zj implements.
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

public interface h {
    u a(q client, LogEventParcelable event);
}
