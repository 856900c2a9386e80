// Stand-in for the Play services toString helper (obfuscated).
package com.google.android.gms.internal.ads;

public final class ge0 {
    private final StringBuilder text;

    public ge0(Object instance) {
        text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
    }

    public ge0 c(Object value, String name) {
        if (text.charAt(text.length() - 1) != '{') {
            text.append(", ");
        }
        text.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
