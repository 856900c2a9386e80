// Stand-in for Google Play Games' API options (game run token, activity tracking).
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

public final class zzi implements Api.ApiOptions.Optional {
    public String zzk;
    public final zzn zzn = new zzn();

    public static zzh zza() {
        return new zzh();
    }

    public static final class zzn {
        public boolean a = true;
    }
}
