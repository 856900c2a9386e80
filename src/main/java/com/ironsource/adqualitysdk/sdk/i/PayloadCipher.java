/*
 * Decrypts and authenticates one payload with the key store's AES key and a 128-bit tag.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class PayloadCipher {
    // combined = 12-byte GCM nonce + sealed bytes. The token id is the associated data, so the
    // payload opens only with the token it was sealed for; a payload that fails to open gives null.
    public static byte[] open(byte[] combined, OneTimeToken token, ProcessKeyStore keyStore) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyStore.key, new GCMParameterSpec(128, combined, 0, 12));
            cipher.updateAAD(token.id);
            // Input shorter than 12 bytes already fails in the GCMParameterSpec constructor with
            // IllegalArgumentException, which is caught, so it also yields null.
            return cipher.doFinal(combined, 12, combined.length - 12);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
