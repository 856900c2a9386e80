// Stand-in for Google Mobile Ads SDK internals: attribution error reporter.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class e70 {
    public Context a;
}
