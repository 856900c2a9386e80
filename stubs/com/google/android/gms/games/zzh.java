// Stand-in for Google Play Games' API options builder.
package com.google.android.gms.games;

import signin.GamesSignInOptions;

public final class zzh {
    private String token;

    // zzi has no slot for the SDK variant or the sign-in options, so the builder drops them.
    public void zza(int sdkVariant) {
    }

    public void zzb(String token) {
        this.token = token;
    }

    public void zzc(GamesSignInOptions options) {
    }

    public zzi zzd() {
        zzi options = new zzi();
        options.zzk = token;
        return options;
    }
}
