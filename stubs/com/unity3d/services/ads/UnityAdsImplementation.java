// Stand-in for the Unity Ads SDK (ads implementation); loading is done by the ad network host.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.core.domain.InternalLoadListener;

public class UnityAdsImplementation {
    // The last load request handed over.
    public static Object[] last;

    // The listener types declare no callbacks in this build, so only the arguments are checked.
    public static void a(InternalLoadListener listener) {
        listener.getClass();
    }

    public static void b(IUnityAdsLoadListener listener, String placementId) {
        listener.getClass();
        placementId.getClass();
        last = new Object[]{listener, placementId};
    }
}
