// Stand-in for the Unity Ads SDK (SDK properties); initialization is done by the ad network host.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;

public class SdkProperties {
    // The listener types declare no callbacks in this build, so only the arguments are checked.
    public static void b(IUnityAdsInitializationListener listener, String message) {
        listener.getClass();
        message.getClass();
    }

    public static void c(InitializationListener listener, String message) {
        listener.getClass();
        message.getClass();
    }

    public static void e(InitializationListener listener) {
        listener.getClass();
    }
}
