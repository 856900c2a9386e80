// Stand-in for the ironSource SDK (ad quality SDK hidden strings).
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    // Identity, not a decoder: the text is returned as given.
    public static String decrypt(String text, String key) {
        return text;
    }
}
