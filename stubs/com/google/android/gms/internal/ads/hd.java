// Stand-in for the Crashlytics rollout assignment list (obfuscated).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class hd {
    private List assignments = new ArrayList();

    public boolean b(List update) {
        if (assignments.equals(update)) {
            return false;
        }
        assignments = new ArrayList(update);
        return true;
    }

    public List a() {
        return Collections.unmodifiableList(new ArrayList(assignments));
    }
}
