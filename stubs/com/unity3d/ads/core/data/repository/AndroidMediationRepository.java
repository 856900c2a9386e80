// Stand-in for the Unity Ads SDK (AndroidMediationRepository); its supplier lambda yields the object it is bound to.
package com.unity3d.ads.core.data.repository;

public class AndroidMediationRepository {
    public static Object a(AndroidMediationRepository source) {
        return source;
    }
}
