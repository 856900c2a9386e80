// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Api;

public final class v_2 implements Api.ApiOptions {
    public v_2(String api) {
    }
}
