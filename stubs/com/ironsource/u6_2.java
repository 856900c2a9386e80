// Stand-in for the ironSource SDK (ad unit; it builds a fresh ad for each request).
package com.ironsource;

public class u6_2 {
    public static A c(u6_2 unit, B request, H listener) {
        unit.getClass();
        request.getClass();
        return new A();
    }
}
