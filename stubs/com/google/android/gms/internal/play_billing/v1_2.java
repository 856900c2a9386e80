// Stand-in for an obfuscated Play services static helper class (result check, closing, log tags, logging, bundle keys).
package com.google.android.gms.internal.play_billing;

import android.util.Log;
import kotlin.ResultKt;

public final class v1_2 {
    public static void v(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void e(AutoCloseable closeable, Throwable failure) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (failure == null) {
                v1_2.<RuntimeException>rethrow(t);
            }
            failure.addSuppressed(t);
        }
    }

    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Log tags may be at most 23 characters.
    public static String o(String tag) {
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void j(String tag, String message, Throwable t) {
        tag = o(tag);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, t);
        }
    }

    public static void i(Object value, String tag, String format) {
        tag = o(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }

    public static String a(String key, String pack) {
        return key + ":" + pack;
    }
}
