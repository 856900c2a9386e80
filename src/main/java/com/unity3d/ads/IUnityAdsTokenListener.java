/*
 * A callback interface with a single method that receives a token string.
 */
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
