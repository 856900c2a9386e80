// Stand-in for the Unity Ads SDK (AndroidGoogleAppIdDataSource); its supplier lambda yields the object it is bound to.
package com.unity3d.ads.core.data.datasource;

public class AndroidGoogleAppIdDataSource {
    public static Object a(AndroidGoogleAppIdDataSource source) {
        return source;
    }
}
