/*
 * Static helper that returns the given rewarded ad unchanged; LoadedAdFunction calls it for kind
 * 2.
 */
package com.unity3d.ads;

// Body of the RewardedAd load callback: it yields the ad it was given.
public final class RewardedAd$1$1$2 {
    public static Object a(RewardedAd ad) {
        return ad;
    }
}
