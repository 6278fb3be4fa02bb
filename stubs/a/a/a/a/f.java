// Stand-in for the Fabric entry point: keeps the kits it starts and hands out a logger.
package a.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class f {
    private static final String TAG = "Fabric";
    private static final Logger logger = new Logger();
    private static List<com.a.a.a_2> kits;

    public static void a(Context context, com.a.a.a_2... kits) {
        f.kits = Arrays.asList(kits);
        Log.d(TAG, "started " + kits.length + " kit(s)");
    }

    public static Logger h() {
        return logger;
    }
}
