// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

// A file opened for reading, which knows its file.
public class de extends FileInputStream implements vd {
    private final File file;

    public de(File file) throws FileNotFoundException {
        super(file);
        this.file = file;
    }

    public File zza() {
        return file;
    }
}
