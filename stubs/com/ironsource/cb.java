// Stand-in for the ironSource SDK (placement callbacks).
package com.ironsource;

public class cb {
    public static class a_2 {
        // The last placement event handed over.
        public static Object[] last;

        // The placement types declare no members in this build, so only the arguments are checked.
        public static void c(p0_2 placement, String name, L3 data, boolean flag) {
            placement.getClass();
            name.getClass();
            last = new Object[]{placement, name, data, flag};
        }
    }
}
