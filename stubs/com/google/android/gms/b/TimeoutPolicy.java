// Stand-in for the play-services clearcut timeout policy.
package com.google.android.gms.b;

interface TimeoutPolicy {
}
