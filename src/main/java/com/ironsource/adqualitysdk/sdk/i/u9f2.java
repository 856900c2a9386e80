package com.ironsource.adqualitysdk.sdk.i;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// One-time tokens by request id, and how long a token stays valid (ms).
public class u9f2 {
    public long ﾒ = 300000;
    public Map ﾇ = new ConcurrentHashMap();
}
