// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import android.os.Looper;

import java.util.Objects;

public final class n0_2 {
    public n0_2() {
    }

    public static boolean n(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void k(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static Object i(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void b(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }

    public static void e(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
