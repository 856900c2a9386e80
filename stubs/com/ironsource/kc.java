// Stand-in for the ironSource SDK (ad unit; it builds a fresh ad for each request).
package com.ironsource;

public class kc {
    public static A l(kc unit, B request, H listener) {
        unit.getClass();
        request.getClass();
        return new A();
    }
}
