// Short name for the support library's AppCompatActivity: hands on to the real 28.0.0 class.
package android.support.v7.a;

import android.support.v4.app.ah;
import android.support.v7.app.AppCompatActivity;

public class u extends AppCompatActivity {

    /** The support action bar. */
    public SupportActionBar g() {
        return new SupportActionBar(getSupportActionBar());
    }

    /** The support fragment manager. */
    public ah f() {
        return new ah(getSupportFragmentManager());
    }
}
