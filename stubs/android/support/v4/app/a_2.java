// Short name for the support library's ActivityCompat: hands on to the real 28.0.0 class.
package android.support.v4.app;

import android.app.Activity;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
