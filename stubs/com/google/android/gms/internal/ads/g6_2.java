// Stand-in for the Play Games sign-in options builder (obfuscated).
package com.google.android.gms.internal.ads;

public final class g6_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
