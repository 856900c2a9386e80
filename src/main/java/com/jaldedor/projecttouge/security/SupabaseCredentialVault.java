/*
 * Keeps small secret strings encrypted in an app-private SharedPreferences file, using one AES-GCM
 * key held in the Android Keystore under a fixed alias. Each slot is stored as two Base64 entries,
 * slot + ".iv" and slot + ".data", which write sets together, delete removes together and read
 * needs together. write creates the key on first use through getOrCreateKey, while read only looks
 * the key up and never creates it.
 */
package com.jaldedor.projecttouge.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import logging.Logger;

public final class SupabaseCredentialVault {
    private static final String PREFS_NAME = "project_touge_secure_credentials";
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "ProjectTouge.Supabase.Credentials.v1";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Tag length used on decryption; it must match the tag that encryption appended to the
     * ciphertext, or doFinal in read fails.
     */
    private static final int GCM_TAG_BITS = 128;

    /**
     * Returns false instead of throwing on any failure, including a null value or a keystore
     * error; true means commit wrote both entries synchronously.
     */
    public static boolean write(Context context, String slot, String value) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed because the key requires randomized encryption, so the cipher picks
            // a fresh IV, which getIV reads back below so it can be saved beside the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return preferences.edit()
                    .putString(slot + ".iv", Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                    .putString(slot + ".data", Base64.encodeToString(encrypted, Base64.NO_WRAP))
                    .commit();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns null when the slot was never written or was deleted, when only one of its two
     * entries exists, or when the key is gone; a tampered or mismatched ciphertext throws instead,
     * since GCM tag failures surface as a BadPaddingException.
     */
    public static String read(Context context, String slot) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String encodedIv = preferences.getString(slot + ".iv", null);
        String encodedValue = preferences.getString(slot + ".data", null);
        if (encodedIv == null && encodedValue == null) {
            return null;
        }
        if (encodedIv == null || encodedValue == null) {
            Logger.log("credential slot is incomplete");
            return null;
        }

        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        // The key is not created here, because a new key could not decrypt data written under the
        // old one.
        SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        if (key == null) {
            Logger.log("credential key is missing");
            return null;
        }

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(
                GCM_TAG_BITS,
                Base64.decode(encodedIv, Base64.NO_WRAP)));
        byte[] decrypted = cipher.doFinal(Base64.decode(encodedValue, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Removing absent entries still commits, so deleting an empty slot returns true; read then
     * returns null for that slot.
     */
    public static boolean delete(Context context, String slot) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(slot + ".iv")
                .remove(slot + ".data")
                .commit();
    }

    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        SecretKey existing = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        if (existing != null) {
            return existing;
        }
        // Block mode and padding are limited to GCM with no padding, so the key works only with
        // TRANSFORMATION.
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
        generator.init(new KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true)
                .build());
        return generator.generateKey();
    }
}
