// Stand-in for the Crashlytics kit: sends nothing.
package com.a.a;

public class a_2 {
}
