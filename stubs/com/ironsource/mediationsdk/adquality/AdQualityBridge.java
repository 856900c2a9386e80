// Stand-in for the ironSource SDK (ad quality bridge).
package com.ironsource.mediationsdk.adquality;

public class AdQualityBridge {
    // The bridge declares no members in this build, so only the argument is checked.
    public static void a(AdQualityBridge bridge) {
        bridge.getClass();
    }
}
