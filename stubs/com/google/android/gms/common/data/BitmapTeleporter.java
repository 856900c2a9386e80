// Stand-in for Google Play services' data buffers (com.google.android.gms.common.data).
package com.google.android.gms.common.data;

import java.io.File;

public class BitmapTeleporter {
    public File f;

    public BitmapTeleporter() {
    }
}
