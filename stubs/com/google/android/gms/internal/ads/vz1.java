// Stand-in for Google Mobile Ads SDK internals: audio capabilities reader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public class vz1 {
    // Only broadcasts that carry the output's encodings change the capabilities.
    public static Object a(Context context, Intent intent, p90 attributes, AudioDeviceInfo device, Object current) {
        int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
        return encodings != null ? encodings : current;
    }
}
