// Stand-in for Google Mobile Ads SDK internals: audio focus holder.
package com.google.android.gms.internal.ads;

import android.media.AudioManager;

public class d10 {
    public AudioManager.OnAudioFocusChangeListener b;
}
