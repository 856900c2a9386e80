package com.ironsource.adqualitysdk.sdk.i;

public class u1e3b {
}
