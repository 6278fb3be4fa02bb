// Stand-in for the Fabric file store: a folder under the app's files directory.
package a.a.a.a.a.f;

import android.content.Context;

import java.io.File;

public class a_2 {
    private final File folder;

    public a_2(Context context) {
        this.folder = new File(context.getFilesDir(), "crash");
    }

    public File a() {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
