// Stand-in for the Unity Ads SDK (AndroidDiagnosticEventRepository); its supplier lambda yields the object it is bound to.
package com.unity3d.ads.core.data.repository;

public class AndroidDiagnosticEventRepository {
    public static Object b(AndroidDiagnosticEventRepository source) {
        return source;
    }
}
