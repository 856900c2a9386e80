package com.ironsource.adqualitysdk.sdk.i;

public interface ue46 {
    String getName();

    u1eca ﾒ() throws Exception;
}
