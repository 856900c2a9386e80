/*
 * Keeps custom keys and a log of messages and exceptions in memory. The static helpers lock on the
 * core they are given, so writes from different threads to the same core do not interleave. A
 * message is stored with its millisecond timestamp as a prefix, and an exception is stored as the
 * Throwable itself.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsCore {
    public final Map<Object, Object> keys = new HashMap<>();
    public final List<Object> log = new ArrayList<>();

    public static String getVersion() {
        return "19.4.0";
    }

    public static void setCustomKeys(CrashlyticsCore core, Map keys) {
        synchronized (core) {
            core.keys.putAll(keys);
        }
    }

    public static void logException(CrashlyticsCore core, Throwable error) {
        synchronized (core) {
            core.log.add(error);
        }
    }

    public static void log(CrashlyticsCore core, String message) {
        synchronized (core) {
            core.log.add(System.currentTimeMillis() + " " + message);
        }
    }
}
