// Stand-in for Google Play services' client API internals (com.google.android.gms.common.api.internal).
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
