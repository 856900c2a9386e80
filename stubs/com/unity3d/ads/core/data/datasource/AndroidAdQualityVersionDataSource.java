// Stand-in for the Unity Ads SDK (ad quality version data source); its log lambdas give the message for a missing ad quality SDK.
package com.unity3d.ads.core.data.datasource;

public class AndroidAdQualityVersionDataSource {
    public static Object a(NoClassDefFoundError e) {
        return "Ad quality SDK class not found: " + e.getMessage();
    }

    public static Object b(ClassNotFoundException e) {
        return "Ad quality SDK class not found: " + e.getMessage();
    }

    public static Object d(NoSuchMethodError e) {
        return "Ad quality SDK method not found: " + e.getMessage();
    }

    public static Object c(AndroidAdQualityVersionDataSource source) {
        return source.getClass().getPackage().getName();
    }
}
