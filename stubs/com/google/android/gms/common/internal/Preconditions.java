// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

public final class Preconditions {
    public Preconditions() {
    }

    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
