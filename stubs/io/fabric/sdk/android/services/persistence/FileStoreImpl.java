// Stand-in for the Fabric file store: a folder under the app's files directory.
package io.fabric.sdk.android.services.persistence;

import android.content.Context;

import java.io.File;

public class FileStoreImpl {
    private final File folder;

    public FileStoreImpl(Context context) {
        this.folder = new File(context.getFilesDir(), "crash");
    }

    public File getFilesDir() {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
