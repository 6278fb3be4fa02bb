// Stand-in for the Crashlytics kit: sends nothing.
package com.crashlytics.android;

public class Crashlytics {
}
