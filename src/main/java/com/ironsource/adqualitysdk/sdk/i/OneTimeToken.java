/*
 * IntegrityService compares createdAt with the registry's validity window before it opens any
 * payload with this token.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.security.SecureRandom;

// One-time token: its creation time and the random id a payload is sealed against.
public class OneTimeToken {
    public long createdAt = System.currentTimeMillis();
    final byte[] id = new byte[16];

    public OneTimeToken() {
        new SecureRandom().nextBytes(id);
    }
}
