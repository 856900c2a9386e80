// Stand-in for Google Mobile Ads SDK internals: ad video view.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class a20 extends View {
    public final java.util.List<Object> events = new java.util.ArrayList<>();

    public a20(Context context) {
        super(context);
    }

    public void c(String event, String key1, String value1, String key2, String value2) {
        events.add(java.util.Arrays.asList(event, key1, value1, key2, value2));
        Log.d("Ads", "onVideoEvent " + event + " " + key1 + "=" + value1 + " " + key2 + "=" + value2);
    }

    // Public so the player can forward its host's visibility.
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        events.add(visibility);
        super.onWindowVisibilityChanged(visibility);
    }
}
