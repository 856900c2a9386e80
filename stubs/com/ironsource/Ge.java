// Stand-in for the ironSource SDK (Ge callback relays).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Ge {
    // The target declares no members in this build, so only the argument is checked.
    public static void h(xe data) {
        data.getClass();
    }

    public static void g(IronSourceError error) {
        error.getClass();
    }

    public static void i(Ue data) {
        data.getClass();
    }
}
