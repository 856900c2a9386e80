// Stand-in for the ironSource SDK (ad unit; it builds a fresh ad for each request).
package com.ironsource;

public class S2 {
    public static A l(S2 unit, B request, H listener) {
        unit.getClass();
        request.getClass();
        return new A();
    }
}
