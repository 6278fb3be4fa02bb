package com.a.a.c;

import java.io.File;
import java.io.IOException;

class MarkerFile {
    private final String fileName;
    private final a.a.a.a.a.f.a_2 fileStore;

    public MarkerFile(String fileName, a.a.a.a.a.f.a_2 fileStore) {
        this.fileName = fileName;
        this.fileStore = fileStore;
    }

    private File getMarkerFile() {
        return new File(this.fileStore.a(), this.fileName);
    }

    public boolean create() {
        boolean created = false;
        try {
            // False when the marker already exists or creation fails; an IOException is logged,
            // not thrown.
            created = getMarkerFile().createNewFile();
        } catch (IOException e) {
            a.a.a.a.f.h().e("CrashlyticsCore", "Error creating marker: " + this.fileName, e);
        }
        return created;
    }

    public boolean exists() {
        return getMarkerFile().exists();
    }

    public boolean delete() {
        // Also false when no marker was present to delete.
        return getMarkerFile().delete();
    }
}
