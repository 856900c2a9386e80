/*
 * Robolectric tests that check an integrity service's report, its sealed-payload opening, and a
 * set of relay objects that forward their stored arguments to listener or adapter calls. The first
 * test starts the service on the real application. It then installs a package and edits a shared
 * static weight table to see the score and code lists move. Last, it restarts the service on a
 * context whose accessors all return null, so failures land in the error list. The payload test
 * must register a token, seal with the service's own key and then open, in that order.
 */
package com.ironsource.adqualitysdk.sdk.i;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.*;
import androidx.activity.*;
import app.crashlytics.CrashlyticsAdapter;
import app.tasks.DeferredTask;
import com.google.firebase.crashlytics.internal.common.DeferredCall;
import com.ironsource.*;
import com.ironsource.adapters.unityads.UnityAdsAdapter;
import com.unity3d.ads.*;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.services.ads.UnityAdsImplementation;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IronSourceTest {
    /**
     * Robolectric's application; the first test changes its shadowed package manager and removes
     * the package again before moving on.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts entries logged under the "Logger" tag; the payload test compares counts before and
     * after to require exactly one log line per refused payload.
     */
    static int logs() { return ShadowLog.getLogsForTag("Logger").size(); }

    @Test
    public void buildsIntegrityReport() { // JOB-IS-1
        var y = new IntegrityService(new ServiceConfig());
        // A report built before start is null, so start must come before buildReport.
        assertNull(y.buildReport());
        y.start(app);
        var r = y.report.data;
        // Joining the six fields into one string checks them all at once: score 4, and empty code
        // lists, hash map, signals and errors on an untouched device.
        assertEquals("4[][]{}[][]", "" + r.score + r.runtimeCodes + r.packageCodes + r.fileHashes + r.signals + r.errors);
        var magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(app.getPackageManager()).installPackage(magisk);
        // weights is static and outlives this test, so the entry is removed again below; with
        // weight 3 the score goes from 4 to 7 and code 50 shows in both lists.
        SignalSources.weights.put("packages", 3);
        r = y.buildReport().data;
        assertEquals("7[50][50]", "" + r.score + r.packageCodes + r.signals);
        SignalSources.weights.remove("packages");
        // With the weight entry gone the package still counts, but now adds 1 to the base of 4
        // instead of 3.
        assertEquals(5, y.buildReport().data.score);
        shadowOf(app.getPackageManager()).removePackage("com.topjohnwu.magisk");
        // throwing checkers and scanner
        var broken = new ContextWrapper(app) {
            public Context getApplicationContext() { return this; }
            public Object getSystemService(String name) { return null; }
            public ApplicationInfo getApplicationInfo() { return null; }
            public PackageManager getPackageManager() { return null; }
        };
        y.start(broken);
        r = y.report.data;
        assertEquals("0[7, 21]3", "" + r.score + r.signals + r.errors.size());
        assertTrue(r.errors.get(2).toString().startsWith("packages"));
    }

    // The ad-quality service's part.
    static byte[] seal(ProcessKeyStore keys, OneTimeToken token, byte[] plain) throws Exception {
        // Layout is a 12-byte nonce, the ciphertext, then a 16-byte tag; the random fill supplies
        // the nonce and doFinal overwrites the rest, so a 7-byte plaintext gives 35 bytes.
        var out = new byte[12 + plain.length + 16];
        new SecureRandom().nextBytes(out);
        var c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, keys.key, new GCMParameterSpec(128, out, 0, 12));
        // The token id is bound as associated data, so GCM authentication fails unless openPayload
        // uses the same token's id.
        c.updateAAD(token.id);
        c.doFinal(plain, 0, plain.length, out, 12);
        return out;
    }

    @Test
    public void opensPayloadWithOneTimeToken() throws Exception { // JOB-IS-2
        var y = new IntegrityService(new ServiceConfig());
        var token = new OneTimeToken();
        y.tokenRegistry.tokens.put("req-1", token);
        var sealed = seal(y.keyStore, token, "payload".getBytes());
        assertEquals("payload", new String(y.openPayload(sealed, "req-1")));
        int before = logs();
        // A second open with the same request id is refused, since the token is single use; this
        // and the next two refusals each add one log line.
        assertNull(y.openPayload(sealed, "req-1"));
        var old = new OneTimeToken();
        // Backdating createdAt one millisecond past the validity window makes the token expired
        // even though the seal itself is correct.
        old.createdAt -= y.tokenRegistry.validityMillis + 1;
        y.tokenRegistry.tokens.put("req-2", old);
        assertNull(y.openPayload(seal(y.keyStore, old, "p".getBytes()), "req-2"));
        assertNull(y.openPayload(sealed, "none"));
        assertEquals(before + 3, logs());
    }

    @Test
    public void levelPlayRelaysForward() { // JOB-IS-3
        var load = new IUnityAdsLoadListener() {};
        new DeferredTask(10, load, "plc").run();
        // Each relay target keeps its last call's arguments in a static last field, so the test
        // can compare the exact forwarded values.
        assertArrayEquals(new Object[]{load, "plc"}, UnityAdsImplementation.last);
        var fe = new Fe();
        new TargetRunnable(fe, 6).run();
        assertSame(fe, Fe.last);
        var player = new AndroidFullscreenWebViewAdPlayer();
        assertSame(player, new TargetFunction(player, 8).invoke());
        var bid = new com.ironsource.mediationsdk.bidding.BiddingDataCallback() {};
        new CrashlyticsAdapter(bid, 0).onUnityAdsTokenReady("tok");
        assertArrayEquals(new Object[]{bid, "tok"}, UnityAdsAdapter.last);
        var placement = new p0_2();
        new DeferredCall(1, placement, "s", null, true).run();
        assertArrayEquals(new Object[]{placement, "s", null, true}, cb.a_2.last);
        var banner = new BannerAd();
        assertSame(banner, new com.unity3d.ads.LoadedAdFunction(banner, 0).invoke());
    }
}
