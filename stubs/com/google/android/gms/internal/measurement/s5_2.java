// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public class s5_2 extends android.os.Handler {
    public s5_2(android.os.Looper looper, int kind) {
        super(looper);
    }
}
