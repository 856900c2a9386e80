// Stand-in for the ironSource SDK (I2; its supplier lambda yields the object it is bound to).
package com.ironsource;

public class I2 {
    public static Object Q(I2 source) {
        return source;
    }
}
