/*
 * Its static f returns the offerwall event it is passed, as the same object and unchanged.
 */
package com.unity3d.ads.adplayer;

import com.unity3d.services.ads.offerwall.OfferwallEvent;

public class WebViewAdPlayer {
    // Forwards an offerwall event from the web view to the listener flow.
    public static Object f(OfferwallEvent event) {
        return event;
    }
}
