/*
 * Checks the credential vault end to end on Robolectric: a keystore provider is added before each
 * test, and afterward the vault's key entry and the provider are removed, so every test starts
 * with no key. Values go into named slots of a private preferences file as "<slot>.data" and
 * "<slot>.iv" strings. The tests read those raw strings to show the stored text differs from the
 * value and the IV changes on every write. Other tests cover delete, slot isolation, and the
 * null-and-log results when a slot is partial, the key is gone or no keystore exists.
 */
package com.jaldedor.projecttouge.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.KeyStore;
import java.security.Security;

import keystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SupabaseCredentialVaultTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installKeystore() {
        // The OS provides the keystore provider; the test does the host's part.
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    @After
    public void removeKeystore() throws Exception {
        // The guard is needed because writeWithoutKeystoreFails has already removed the provider,
        // and KeyStore.getInstance throws when no provider offers the type.
        if (Security.getProvider("AndroidKeyStore") != null) {
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before any entry call; the Android keystore takes no input
            // stream.
            store.load(null);
            store.deleteEntry("ProjectTouge.Supabase.Credentials.v1");
            Security.removeProvider("AndroidKeyStore");
        }
    }

    private SharedPreferences prefs() {
        // Opens the same file and mode the tests expect the vault to write, so they can inspect or
        // plant raw slot strings.
        return context.getSharedPreferences("project_touge_secure_credentials", Context.MODE_PRIVATE);
    }

    // JOB-CV-1, JOB-CV-2: a value written encrypted reads back; the stored text is not the value.
    @Test
    public void writeThenReadRoundTrips() throws Exception {
        assertTrue(SupabaseCredentialVault.write(context, "session", "tok-123"));
        String stored = prefs().getString("session.data", null);
        // Each write must leave both the data and iv strings, and the data string must not contain
        // the plain token.
        assertNotNull(prefs().getString("session.iv", null));
        assertFalse(stored.contains("tok-123"));
        assertEquals("tok-123", SupabaseCredentialVault.read(context, "session"));

        String firstIv = prefs().getString("session.iv", null);
        assertTrue(SupabaseCredentialVault.write(context, "session", "tok-456"));
        // A second write to the same slot must store a different IV, and the read returns the
        // newer value.
        assertNotEquals(firstIv, prefs().getString("session.iv", null));
        assertEquals("tok-456", SupabaseCredentialVault.read(context, "session"));
    }

    // JOB-CV-3: delete empties the slot and keeps the key.
    @Test
    public void deleteEmptiesSlot() throws Exception {
        SupabaseCredentialVault.write(context, "session", "tok-123");
        assertTrue(SupabaseCredentialVault.delete(context, "session"));
        assertNull(SupabaseCredentialVault.read(context, "session"));
        // Deleting a slot that never existed still reports true.
        assertTrue(SupabaseCredentialVault.delete(context, "nope"));
        // A write after delete must succeed and read back with the existing key.
        assertTrue(SupabaseCredentialVault.write(context, "session", "tok-789"));
        assertEquals("tok-789", SupabaseCredentialVault.read(context, "session"));
    }

    @Test
    public void slotsStayApart() throws Exception {
        SupabaseCredentialVault.write(context, "a", "one");
        SupabaseCredentialVault.write(context, "b", "two");
        assertEquals("one", SupabaseCredentialVault.read(context, "a"));
        assertEquals("two", SupabaseCredentialVault.read(context, "b"));
        // A slot never written reads as null, not as another slot's value.
        assertNull(SupabaseCredentialVault.read(context, "c"));
    }

    @Test
    public void incompleteSlotOrMissingKeyReadsNull() throws Exception {
        // A slot with an iv and no data must read as null and log that it is incomplete rather
        // than throw.
        prefs().edit().putString("x.iv", "AAAA").commit();
        assertNull(SupabaseCredentialVault.read(context, "x"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "credential slot is incomplete".equals(l.msg)));

        SupabaseCredentialVault.write(context, "session", "tok-123");
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // Removing the key behind the vault's back leaves data that cannot be decrypted; read must
        // return null and log the missing key.
        store.deleteEntry("ProjectTouge.Supabase.Credentials.v1");
        assertNull(SupabaseCredentialVault.read(context, "session"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "credential key is missing".equals(l.msg)));
    }

    @Test
    public void writeWithoutKeystoreFails() {
        // With no provider, write must report false and leave no data string behind.
        Security.removeProvider("AndroidKeyStore");
        assertFalse(SupabaseCredentialVault.write(context, "session", "tok-123"));
        assertNull(prefs().getString("session.data", null));
    }
}
