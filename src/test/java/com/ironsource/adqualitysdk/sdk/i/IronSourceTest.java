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
    final Application app = RuntimeEnvironment.getApplication();

    static int logs() { return ShadowLog.getLogsForTag("Logger").size(); }

    @Test
    public void buildsIntegrityReport() { // JOB-IS-1
        var y = new y_2(new u1505());
        assertNull(y.ﾒ());
        y.ﾒ(app);
        var r = y.ﱡ.data;
        assertEquals("4[][]{}[][]", "" + r.ﾒ + r.ﾇ + r.ｋ + r.ﻛ + r.ﻐ + r.ﻏ);
        var magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(app.getPackageManager()).installPackage(magisk);
        u13ab.ﻏ.put("packages", 3);
        r = y.ﾒ().data;
        assertEquals("7[50][50]", "" + r.ﾒ + r.ｋ + r.ﻐ);
        u13ab.ﻏ.remove("packages");
        assertEquals(5, y.ﾒ().data.ﾒ);
        shadowOf(app.getPackageManager()).removePackage("com.topjohnwu.magisk");
        // throwing checkers and scanner
        var broken = new ContextWrapper(app) {
            public Context getApplicationContext() { return this; }
            public Object getSystemService(String name) { return null; }
            public ApplicationInfo getApplicationInfo() { return null; }
            public PackageManager getPackageManager() { return null; }
        };
        y.ﾒ(broken);
        r = y.ﱡ.data;
        assertEquals("0[7, 21]3", "" + r.ﾒ + r.ﻐ + r.ﻏ.size());
        assertTrue(r.ﻏ.get(2).toString().startsWith("packages"));
    }

    // The ad-quality service's part.
    static byte[] seal(u1fd2 keys, ufb4b token, byte[] plain) throws Exception {
        var out = new byte[12 + plain.length + 16];
        new SecureRandom().nextBytes(out);
        var c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, keys.key, new GCMParameterSpec(128, out, 0, 12));
        c.updateAAD(token.id);
        c.doFinal(plain, 0, plain.length, out, 12);
        return out;
    }

    @Test
    public void opensPayloadWithOneTimeToken() throws Exception { // JOB-IS-2
        var y = new y_2(new u1505());
        var token = new ufb4b();
        y.ﻐ.ﾇ.put("req-1", token);
        var sealed = seal(y.ﾇ, token, "payload".getBytes());
        assertEquals("payload", new String(y.ﾒ(sealed, "req-1")));
        int before = logs();
        assertNull(y.ﾒ(sealed, "req-1"));
        var old = new ufb4b();
        old.ｋ -= y.ﻐ.ﾒ + 1;
        y.ﻐ.ﾇ.put("req-2", old);
        assertNull(y.ﾒ(seal(y.ﾇ, old, "p".getBytes()), "req-2"));
        assertNull(y.ﾒ(sealed, "none"));
        assertEquals(before + 3, logs());
    }

    @Test
    public void levelPlayRelaysForward() { // JOB-IS-3
        var load = new IUnityAdsLoadListener() {};
        new DeferredTask(10, load, "plc").run();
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
        assertSame(banner, new com.unity3d.ads.a_2(banner, 0).invoke());
    }
}
