// Stand-in for the ironSource SDK (ad unit factory; each call makes a new unit).
package com.ironsource;

public class Ea {
    public static S2 b(Ea factory, boolean flag) {
        factory.getClass();
        return new S2();
    }
}
