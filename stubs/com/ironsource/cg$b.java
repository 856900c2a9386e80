// Stand-in for the ironSource SDK (cg$b callback relay).
package com.ironsource;

public class cg$b {
    // The target declares no members in this build, so only the argument is checked.
    public static void b(cg$b target) {
        target.getClass();
    }
}
