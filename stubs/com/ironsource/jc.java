// Stand-in for the ironSource SDK (jc callback relay).
package com.ironsource;

public class jc {
    // The target declares no members in this build, so only the argument is checked.
    public static void Q(jc target) {
        target.getClass();
    }
}
