// Stand-in for Google Mobile Ads SDK internals: attribution badge info.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class io_2 {
    public String a;
    public ArrayList b;
    public int d;
    public int e;
    public int g;
    public int h;
    public float f;
}
