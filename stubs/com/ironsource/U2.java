// Stand-in for the ironSource SDK (cancellable task interface).
package com.ironsource;

public interface U2 {
    void cancel();
}
