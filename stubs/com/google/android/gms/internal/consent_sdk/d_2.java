// Stand-in for an obfuscated Play services holder of datatransport upload bookkeeping (event store, clock, client-metrics store).
package com.google.android.gms.internal.consent_sdk;

public class d_2 {
    public Object d;
    public Object h;
    public Object j;
}
