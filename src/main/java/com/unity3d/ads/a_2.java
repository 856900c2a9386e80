package com.unity3d.ads;

public final class a_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final Object b;

    public a_2(Object target, int type) {
        this.a = type; this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: return BannerAd$1$1$2.a((BannerAd) this.b);
            case 1: return InterstitialAd$1$1$2.a((InterstitialAd) this.b);
            case 2: return RewardedAd$1$1$2.a((RewardedAd) this.b);
            default: return RewardedOffersAd$1$1$2.a((RewardedOffersAd) this.b);
        }
    }
}
