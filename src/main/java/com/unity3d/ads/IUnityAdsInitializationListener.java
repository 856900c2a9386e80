/*
 * A marker interface with no methods, so implementations need supply nothing.
 */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
