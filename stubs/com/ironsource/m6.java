// Stand-in for the ironSource SDK (m6; its supplier lambda yields the object it is bound to).
package com.ironsource;

public class m6 {
    public static Object M(m6 source) {
        return source;
    }
}
