// Stand-in for Google Play services' Exposure Notifications API (com.google.android.gms.nearby.exposurenotification).
package com.google.android.gms.nearby.exposurenotification;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class DiagnosisKeyFileProvider {
    private final Iterator<File> files;

    public DiagnosisKeyFileProvider(List<File> files) {
        this.files = files.iterator();
    }

    public boolean hasNext() {
        return files.hasNext();
    }

    public File next() {
        return files.next();
    }
}
