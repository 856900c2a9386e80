// Stand-in for the ironSource SDK (string helpers).
package com.ironsource;

public final class ki {
    public static String w(String a, String b, String c) {
        return a + b + c;
    }

    public static String n(String a, String b, StringBuilder sb, String d) {
        return sb.append(a).append(b).append(d).toString();
    }

    // Pass-through, not a decoder: the parts are joined as given.
    public static String k(String a, String b, String c) {
        return a + b + c;
    }
}
