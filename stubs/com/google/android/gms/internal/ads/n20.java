// Stand-in for Google Mobile Ads SDK internals: audio manager holder.
package com.google.android.gms.internal.ads;

import android.media.AudioManager;

public class n20 {
    public static AudioManager a;
}
