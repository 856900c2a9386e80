// Stand-in for Google Mobile Ads SDK internals: byte string output; ur1 exposes no bytes to any caller, so none are kept.
package com.google.android.gms.internal.ads;

import java.io.OutputStream;

public class tr1 extends OutputStream {
    public void write(int b) {
    }

    public ur1 a() {
        return new ur1();
    }
}
