// Stand-in for the Unity Ads SDK (app set id data source); the app set id lookup itself is a host call.
package com.unity3d.ads.core.data.datasource;

import tokens.TokenCallback;

public class AndroidAppSetIdDataSource {
    // The callback declares no delivery method in this build, so the result is only checked.
    public static void a(TokenCallback callback, Object result) {
        callback.getClass();
        result.getClass();
    }
}
