// Stand-in for the ironSource SDK (cg callback relay).
package com.ironsource;

public class cg {
    // The target declares no members in this build, so only the argument is checked.
    public static void f(cg target) {
        target.getClass();
    }

    public static void g(W8 data) {
        data.getClass();
    }
}
