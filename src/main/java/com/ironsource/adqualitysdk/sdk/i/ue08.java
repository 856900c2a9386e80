package com.ironsource.adqualitysdk.sdk.i;

public class ue08 {
    final ue41 data;

    public ue08(ue41 data) {
        this.data = data;
    }
}
