// Stand-in for the ironSource SDK (LevelPlay native ad).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    // The ad declares no listener in this build, so only the arguments are checked.
    public static void c(LevelPlayNativeAd ad) {
        ad.getClass();
    }

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
        ad.getClass();
        error.getClass();
    }
}
