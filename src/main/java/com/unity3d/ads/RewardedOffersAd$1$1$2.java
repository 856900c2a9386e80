/*
 * Static helper that returns the given offers ad unchanged; LoadedAdFunction uses it for every
 * other kind.
 */
package com.unity3d.ads;

// Body of the RewardedOffersAd load callback: it yields the ad it was given.
public final class RewardedOffersAd$1$1$2 {
    public static Object a(RewardedOffersAd ad) {
        return ad;
    }
}
