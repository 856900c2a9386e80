/*
 * Its static helper returns the window insets it is given as the same object, with no change.
 */
package com.unity3d.ads.adplayer;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer {
    // The container lays its web view out edge to edge and consumes no insets: they pass through.
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
