// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class pa {
    public static java.io.InputStream e(vd source) throws java.io.IOException {
        if (source instanceof java.io.InputStream) {
            return (java.io.InputStream) source;
        }
        throw new java.io.FileNotFoundException("Cannot open " + source);
    }
}
