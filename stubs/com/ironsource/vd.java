// Stand-in for the ironSource SDK (app exit info reader; it yields the exit reason).
package com.ironsource;

import android.app.ApplicationExitInfo;

public class vd {
    public static Object d(ApplicationExitInfo info) {
        return info.getReason();
    }
}
