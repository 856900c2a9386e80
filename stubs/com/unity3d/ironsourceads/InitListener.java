// Stand-in for the Unity Ads SDK (ironSource ads init listener).
package com.unity3d.ironsourceads;

public interface InitListener {
}
