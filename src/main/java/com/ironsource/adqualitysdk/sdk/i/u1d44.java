package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

public class u1d44 {
    public boolean ﾒ;
    public boolean ﾇ;
    public List ｋ;

    public u1d44(boolean vpn, boolean proxy, List codes) {
        ﾒ = vpn;
        ﾇ = proxy;
        ｋ = codes;
    }
}
