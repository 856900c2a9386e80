// Stand-in for Google Play Games' Player interface.
package com.google.android.gms.games;

public interface Player {
    String getPlayerId();
}
