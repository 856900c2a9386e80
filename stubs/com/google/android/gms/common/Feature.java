// Stand-in for Google Play services' client API base (com.google.android.gms.common).
package com.google.android.gms.common;

public class Feature {
    public Feature() {
    }
}
