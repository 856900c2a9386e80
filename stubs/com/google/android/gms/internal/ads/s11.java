// Stand-in for Google Mobile Ads SDK internals: proto message holding a map.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class s11 {
    private Map map = new LinkedHashMap();

    // The builder edits its own copy, so this message stays unchanged.
    public Object r() {
        s11 copy = new s11();
        copy.map = new LinkedHashMap(map);
        p11 builder = new p11();
        builder.b = copy;
        return builder;
    }

    public Map A() {
        return map;
    }

    public Map D() {
        return map;
    }
}
