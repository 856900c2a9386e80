// Stand-in for the ironSource SDK (ad unit factory interface).
package com.ironsource;

public interface D {
    S2 a_6(boolean flag);
}
