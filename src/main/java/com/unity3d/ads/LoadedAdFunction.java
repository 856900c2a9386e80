/*
 * A Function0 that returns the ad it was built with when invoked, choosing a per-type helper by
 * kind: 0 is banner, 1 interstitial and 2 rewarded.
 */
package com.unity3d.ads;

public final class LoadedAdFunction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object ad;

    public LoadedAdFunction(Object target, int kind) {
        this.kind = kind; this.ad = target;
    }

    @Override
    public final Object invoke() {
        // The stored ad must match kind, or the cast throws ClassCastException; any kind outside 0
        // to 2 is cast to RewardedOffersAd.
        switch (this.kind) {
            case 0: return BannerAd$1$1$2.a((BannerAd) this.ad);
            case 1: return InterstitialAd$1$1$2.a((InterstitialAd) this.ad);
            case 2: return RewardedAd$1$1$2.a((RewardedAd) this.ad);
            default: return RewardedOffersAd$1$1$2.a((RewardedOffersAd) this.ad);
        }
    }
}
