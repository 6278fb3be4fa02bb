// Stand-in for the play-services pending result.
package com.google.android.gms.common.api;

public interface PendingResult {
}
