// Stand-in for Google Mobile Ads SDK internals: dynamite-loaded object.
package com.google.android.gms.internal.ads;

public interface ei {
}
