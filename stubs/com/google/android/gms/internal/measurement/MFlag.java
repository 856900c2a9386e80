// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public class MFlag {
    private final Object value;

    MFlag(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object get() {
        return value;
    }
}
