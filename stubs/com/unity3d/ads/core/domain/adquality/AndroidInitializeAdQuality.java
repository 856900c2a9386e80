// Stand-in for the Unity Ads SDK (ad quality initialisation); its log lambda gives the failure message.
package com.unity3d.ads.core.domain.adquality;

public class AndroidInitializeAdQuality {
    public static Object a(Throwable t) {
        return "Ad quality initialization failed: " + t.getMessage();
    }
}
