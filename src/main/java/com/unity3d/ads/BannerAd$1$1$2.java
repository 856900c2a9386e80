/*
 * Static helper that returns the given banner ad unchanged; LoadedAdFunction calls it for kind 0.
 */
package com.unity3d.ads;

// Body of the BannerAd load callback: it yields the ad it was given.
public final class BannerAd$1$1$2 {
    public static Object a(BannerAd ad) {
        return ad;
    }
}
