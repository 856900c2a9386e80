/*
 * Holds a concurrent token map and a validity window of 300000 ms, which is five minutes, in two
 * public mutable fields.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// One-time tokens by request id, and how long a token stays valid (ms).
public class TokenRegistry {
    public long validityMillis = 300000;
    public Map tokens = new ConcurrentHashMap();
}
