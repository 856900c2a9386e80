// Stand-in for the ironSource SDK (supplier relay; the supplier is run and its value returned).
package com.ironsource;

public class A {
    public static Object d(kotlin.jvm.functions.Function0 supplier) {
        return supplier.invoke();
    }
}
