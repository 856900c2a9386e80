/*
 * Bundles what buildReport reads: the application context, one network check, one security check
 * and the scanner list, which it runs in order. Net and Sec each return flags plus matching codes.
 * The static weights map, shared by all instances, sets how much each flagged scanner adds to the
 * score.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignalSources {
    // Weight of a flagged scanner, by scanner name; a scanner missing here counts 1.
    public static Map weights = new HashMap();
    public Context context;
    public Net net = new Net();
    public Sec sec = new Sec();
    public List<Scanner> scanners;

    public SignalSources(Context context, List<Scanner> scanners) {
        this.context = context;
        this.scanners = scanners;
    }

    public static class Net {
        // Codes: 1 = VPN transport on the active network, 2 = HTTP proxy set.
        public NetworkStatus check(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // Null capabilities count as no VPN.
            boolean vpn = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            String host = System.getProperty("http.proxyHost");
            // An empty http.proxyHost counts as no proxy.
            boolean proxy = host != null && !host.isEmpty();
            List codes = new ArrayList();
            if (vpn) codes.add(1);
            if (proxy) codes.add(2);
            return new NetworkStatus(vpn, proxy, codes);
        }
    }

    public static class Sec {
        // Codes: 22 = debuggable app, 23 = ADB on, 24 = emulator build, 25 = test-keys build.
        public SecurityStatus check(Context context) {
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // A missing ADB setting defaults to 0 and is read as off.
            boolean adb = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
            // Any one of the three build hints is enough to mark an emulator.
            boolean emulator = Build.FINGERPRINT.startsWith("generic") || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
            // A null Build.TAGS counts as no test keys.
            boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");
            List codes = new ArrayList();
            if (debuggable) codes.add(22);
            if (adb) codes.add(23);
            if (emulator) codes.add(24);
            if (testKeys) codes.add(25);
            return new SecurityStatus(debuggable, adb, emulator, testKeys, codes);
        }
    }
}
