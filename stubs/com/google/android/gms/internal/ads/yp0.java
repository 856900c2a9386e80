// Stand-in for Google Mobile Ads SDK internals: ad-load failure listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public interface yp0 {
    void W(zze error);
}
