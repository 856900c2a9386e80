// Stand-in for the ironSource SDK (view relay).
package com.ironsource;

import android.view.View;

public class d3_2$a {
    // Asks the ad view to lay itself out again.
    public static void h(View view) {
        view.requestLayout();
    }
}
