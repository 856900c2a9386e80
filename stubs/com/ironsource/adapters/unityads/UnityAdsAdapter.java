// Stand-in for the ironSource SDK (Unity Ads adapter).
package com.ironsource.adapters.unityads;

import com.ironsource.mediationsdk.bidding.BiddingDataCallback;

public class UnityAdsAdapter {
    // The last bidding token handed over.
    public static Object[] last;

    // The callback declares no delivery method in this build, so only the token is checked.
    public static void b(BiddingDataCallback callback, String token) {
        callback.getClass();
        token.getClass();
        last = new Object[]{callback, token};
    }
}
