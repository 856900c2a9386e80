// Stand-in for the ironSource SDK (Ec; its supplier lambda yields the object it is bound to).
package com.ironsource;

public class Ec {
    public static Object c(Ec source) {
        return source;
    }
}
