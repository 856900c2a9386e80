/*
 * Static helper that returns the given interstitial unchanged; LoadedAdFunction calls it for kind
 * 1.
 */
package com.unity3d.ads;

// Body of the InterstitialAd load callback: it yields the ad it was given.
public final class InterstitialAd$1$1$2 {
    public static Object a(InterstitialAd ad) {
        return ad;
    }
}
