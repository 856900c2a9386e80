// Stand-in for the ironSource SDK (wb class relay).
package com.ironsource;

public class wb {
    // Makes sure the class is initialised, as the SDK does before using it.
    public static void e(Class type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
