// Stand-in for Google Mobile Ads SDK internals: media host view that runs its attach operation.
package com.google.android.gms.internal.ads;

public class HostView {
    public void j0(e71 attach) {
        attach.run();
    }
}
