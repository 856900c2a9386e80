// Stand-in for the datatransport CCT HTTP response (obfuscated).
package com.google.android.gms.internal.ads;

import java.net.URL;

public class t7_2 {
    public final int code;
    public final URL redirect;
    public final long nextRequestMillis;

    public t7_2(int code, URL redirect, long nextRequestMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
