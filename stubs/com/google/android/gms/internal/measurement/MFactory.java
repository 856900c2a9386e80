// Stand-in for Google Play services' app measurement internals (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

// Flags are registered by name, so asking twice for one name gives the same flag.
public final class MFactory {
    private final java.util.Map<String, MFlag> flags = new java.util.HashMap<>();

    public MFlag f(int id, long defaultValue, String name) {
        return flag(name, defaultValue);
    }

    public MFlag h(int id, String name, String defaultValue) {
        return flag(name, defaultValue);
    }

    private synchronized MFlag flag(String name, Object defaultValue) {
        return flags.computeIfAbsent(name, n -> new MFlag(defaultValue));
    }
}
