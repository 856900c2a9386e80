// Stand-in for the ironSource SDK (V9 init relay).
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class V9 {
    // The listener declares no callbacks in this build, so only the argument is checked.
    public static void b(InitListener listener) {
        listener.getClass();
    }
}
