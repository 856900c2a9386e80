// Stand-in for the ironSource SDK (cc; its supplier lambda yields the object it is bound to).
package com.ironsource;

public class cc {
    public static Object L(cc source) {
        return source;
    }
}
