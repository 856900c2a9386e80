/*
 * An empty class whose instances LoadedAdFunction passes through as they are.
 */
package com.unity3d.ads;

public class RewardedOffersAd {
}
