// Stand-in for the Unity Ads SDK (AndroidGatherQuickCapabilities); its supplier lambda yields the object it is bound to.
package com.unity3d.ads.core.domain.capability;

public class AndroidGatherQuickCapabilities {
    public static Object a(AndroidGatherQuickCapabilities source) {
        return source;
    }
}
