// Stand-in for Google Mobile Ads SDK internals: byte string output.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public class tr1 extends ByteArrayOutputStream {
    public ur1 a() {
        return new ur1(toByteArray());
    }
}
