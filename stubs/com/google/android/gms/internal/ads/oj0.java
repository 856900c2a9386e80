// Stand-in for Google Mobile Ads SDK internals: ads task owner.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class oj0 {
    public Executor i;
}
