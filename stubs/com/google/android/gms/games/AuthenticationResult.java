// Stand-in for Google Play Games' authentication result (zza = authenticated, zzb = not).
package com.google.android.gms.games;

public final class AuthenticationResult {
    public static final AuthenticationResult zza = new AuthenticationResult();
    public static final AuthenticationResult zzb = new AuthenticationResult();
}
