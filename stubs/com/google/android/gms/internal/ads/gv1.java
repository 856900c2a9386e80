// Stand-in for Google Mobile Ads SDK internals: screenshot entry message.
package com.google.android.gms.internal.ads;

public class gv1 {
    public ur1 bytes;
    public String mimeType;
    public int type;

    public static fs1 z() {
        fs1 builder = new fs1();
        builder.b = new gv1();
        return builder;
    }

    public void B(ur1 bytes) {
        this.bytes = bytes;
    }

    public void A(String mimeType) {
        this.mimeType = mimeType;
    }

    public void C(int type) {
        this.type = type;
    }
}
