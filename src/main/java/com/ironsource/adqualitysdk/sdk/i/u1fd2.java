package com.ironsource.adqualitysdk.sdk.i;

import java.security.SecureRandom;
import javax.crypto.spec.SecretKeySpec;

// Process key store: one AES-256 key made at start.
public class u1fd2 {
    final SecretKeySpec key;

    public u1fd2() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        key = new SecretKeySpec(bytes, "AES");
    }
}
