/*
 * Records a flag as the presence of a named file in the store's files directory, which can be
 * created, checked and deleted.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.persistence.FileStoreImpl;

import java.io.File;
import java.io.IOException;

class MarkerFile {
    private final String fileName;
    private final FileStoreImpl fileStore;

    public MarkerFile(String fileName, FileStoreImpl fileStore) {
        this.fileName = fileName;
        this.fileStore = fileStore;
    }

    /**
     * The path is rebuilt on every call, so it follows whatever directory the store currently
     * returns.
     */
    private File getMarkerFile() {
        return new File(this.fileStore.getFilesDir(), this.fileName);
    }

    public boolean create() {
        boolean created = false;
        try {
            // createNewFile returns false when the marker already exists, so a duplicate create
            // reports false; an IOException is logged rather than thrown.
            created = getMarkerFile().createNewFile();
        } catch (IOException e) {
            Fabric.getLogger().e("CrashlyticsCore", "Error creating marker: " + this.fileName, e);
        }
        return created;
    }

    public boolean exists() {
        return getMarkerFile().exists();
    }

    public boolean delete() {
        // Returns false when the marker is absent or cannot be removed.
        return getMarkerFile().delete();
    }
}
