// Stand-in for the ironSource SDK (Pb; its supplier lambda yields the object it is bound to).
package com.ironsource;

public class Pb {
    public static Object Z0(Pb source) {
        return source;
    }
}
