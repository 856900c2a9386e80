package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

public class u14a8 {
    public boolean ﾒ;
    public boolean ﾇ;
    public boolean ｋ;
    public boolean ﻛ;
    public List ﻐ;

    public u14a8(boolean debuggable, boolean adb, boolean emulator, boolean testKeys, List codes) {
        ﾒ = debuggable;
        ﾇ = adb;
        ｋ = emulator;
        ﻛ = testKeys;
        ﻐ = codes;
    }
}
