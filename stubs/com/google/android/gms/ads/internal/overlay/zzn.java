// Stand-in for Google Mobile Ads' overlay launcher (com.google.android.gms.ads.internal.overlay).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class zzn {
    public static AdOverlayInfoParcel shown;

    // Opens the ads overlay activity; outside an activity it needs a new task.
    public static void zza(Context context, AdOverlayInfoParcel info, boolean newTaskAllowed, Object options) {
        Intent intent = new Intent().setClassName(context, "com.google.android.gms.ads.AdActivity");
        if (!(context instanceof Activity) && newTaskAllowed) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        shown = info;
        context.startActivity(intent);
    }
}
