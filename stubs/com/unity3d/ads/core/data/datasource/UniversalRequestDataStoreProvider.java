// Stand-in for the Unity Ads SDK (UniversalRequestDataStoreProvider); its supplier lambda yields the object it is bound to.
package com.unity3d.ads.core.data.datasource;

public class UniversalRequestDataStoreProvider {
    public static Object a(UniversalRequestDataStoreProvider source) {
        return source;
    }
}
