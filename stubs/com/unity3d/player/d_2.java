// Stand-in for the Unity player (asset-pack state listener).
package com.unity3d.player;

public interface d_2 {
    void onStateUpdate(Object state);
}
