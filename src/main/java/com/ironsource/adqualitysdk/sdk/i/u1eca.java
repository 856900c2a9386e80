package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

// One scanner's outcome: flagged, signal codes, hash of what it found, error text.
public class u1eca {
    public boolean ﾒ;
    public List ﾇ;
    public String ｋ;
    public String ﻛ;

    public u1eca(boolean flagged, List codes, String hash, String error) {
        ﾒ = flagged;
        ﾇ = codes;
        ｋ = hash;
        ﻛ = error;
    }
}
