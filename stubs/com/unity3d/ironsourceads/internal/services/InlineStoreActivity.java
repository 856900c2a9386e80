// Stand-in for the Unity Ads SDK (inline app-store activity).
package com.unity3d.ironsourceads.internal.services;

import android.app.Activity;
import com.ironsource.D5;
import java.util.Map;

public class InlineStoreActivity extends Activity {
    // Store-page parameters handed to the store listener; the store itself is a host.
    public static void b(Map params, D5 listener) {
        params.getClass();
        listener.getClass();
    }
}
