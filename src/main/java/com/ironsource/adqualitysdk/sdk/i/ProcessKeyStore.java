/*
 * The key exists only in this object, and each new instance draws different random bytes, so
 * nothing carries over from another instance.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.security.SecureRandom;
import javax.crypto.spec.SecretKeySpec;

// Process key store: one AES-256 key made at start.
public class ProcessKeyStore {
    final SecretKeySpec key;

    public ProcessKeyStore() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        key = new SecretKeySpec(bytes, "AES");
    }
}
