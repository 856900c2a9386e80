package com.ironsource.adqualitysdk.sdk.i;

public class u13b1 {
    public String ﾒ;
    public u1eca ﾇ;

    public u13b1(String name, u1eca result) {
        ﾒ = name;
        ﾇ = result;
    }
}
