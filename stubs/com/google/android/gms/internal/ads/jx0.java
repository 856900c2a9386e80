// Stand-in for the SupportSQLiteOpenHelper configuration (obfuscated).
package com.google.android.gms.internal.ads;

public class jx0 {
    public Object e;
    public Object f;
}
