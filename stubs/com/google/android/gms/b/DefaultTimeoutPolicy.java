// Stand-in for the play-services clearcut default timeout policy.
package com.google.android.gms.b;

class DefaultTimeoutPolicy implements TimeoutPolicy {
}
