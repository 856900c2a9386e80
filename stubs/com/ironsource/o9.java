// Stand-in for the ironSource SDK (flag holder).
package com.ironsource;

public class o9 {
    private volatile boolean flag;

    public static void b(o9 target, boolean flag) {
        target.flag = flag;
    }
}
