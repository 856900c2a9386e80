// Stand-in for the ironSource SDK (flag listener interface).
package com.ironsource;

public interface Jc {
    void a(boolean flag);
}
