// Stand-in for Google Mobile Ads SDK internals: screenshot list message.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class qv1 {
    public final List<gv1> entries = new ArrayList<>();

    public void J(gv1 entry) {
        entries.add(entry);
    }
}
