package com.ironsource.adqualitysdk.sdk.i;

import java.security.SecureRandom;

// One-time token: its creation time and the random id a payload is sealed against.
public class ufb4b {
    public long ｋ = System.currentTimeMillis();
    final byte[] id = new byte[16];

    public ufb4b() {
        new SecureRandom().nextBytes(id);
    }
}
