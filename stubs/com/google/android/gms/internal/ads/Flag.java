// Stand-in for Google Mobile Ads SDK internals: one ads flag, holding its current value.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class Flag extends AtomicReference<Object> {
}
