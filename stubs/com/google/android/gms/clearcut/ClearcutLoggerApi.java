// Stand-in for the play-services clearcut logger API that zj implements.
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface ClearcutLoggerApi {
    PendingResult logEvent(GoogleApiClient client, LogEventParcelable event);
}
