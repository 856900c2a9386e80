// Stand-in for the ironSource SDK (Fe callback relay).
package com.ironsource;

public class Fe {
    // The last target relayed.
    public static Fe last;

    // The target declares no members in this build, so only the argument is checked.
    public static void d(Fe target) {
        target.getClass();
        last = target;
    }
}
