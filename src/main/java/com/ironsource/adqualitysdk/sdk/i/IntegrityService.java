/*
 * Gathers device integrity signals and opens sealed payloads. start keeps the application context,
 * builds SignalSources with four scanners and calls buildReport. buildReport runs the network
 * check, the security check and every scanner, sorts their codes into report fields, computes a
 * score and publishes the result in report. Until start runs, sources is null, so buildReport only
 * logs and returns null while report keeps the empty one from the constructor. openPayload takes a
 * token out of tokenRegistry and decrypts with the process key store.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.ki;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

public final class IntegrityService {

    public final ServiceConfig config;
    public final ProcessKeyStore keyStore;
    public final ServiceState state;
    public final CryptoContext crypto;
    public final TokenRegistry tokenRegistry;
    public Context context;
    public volatile IntegrityReport report;
    public SignalSources sources;

    /**
     * The same ProcessKeyStore goes to CryptoContext and to the keyStore field that openPayload
     * uses.
     */
    public IntegrityService(ServiceConfig config) {
        ProcessKeyStore keyStore = new ProcessKeyStore();
        this.report = new IntegrityReport(new ReportData());
        this.config = config;
        this.keyStore = keyStore;
        this.state = new ServiceState();
        this.crypto = new CryptoContext(keyStore, this.state, config);
        this.tokenRegistry = new TokenRegistry();
    }

    public final IntegrityReport buildReport() {
        NetworkStatus networkStatus;
        SecurityStatus securityStatus;
        SignalSources sources = this.sources;
        if (sources != null) {
            ArrayList err = new ArrayList();
            ArrayList allSignals = new ArrayList();
            try {
                // A failing network check is not fatal: it becomes a status with vpn and proxy
                // both true and code 7, so it scores as the worst case.
                networkStatus = sources.net.check(sources.context);
            } catch (Exception e) {
                err.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList codes = new ArrayList();
                codes.add(7);
                networkStatus = new NetworkStatus(true, true, codes);
            }
            allSignals.addAll(networkStatus.codes);
            try {
                securityStatus = sources.sec.check(sources.context);
            } catch (Exception e) {
                err.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList codes = new ArrayList();
                codes.add(21);
                securityStatus = new SecurityStatus(true, true, true, true, codes);
            }
            allSignals.addAll(securityStatus.codes);
            HashMap fileHashes = new HashMap();
            ArrayList runtimeCodes = new ArrayList();
            ArrayList packageCodes = new ArrayList();
            ArrayList breakdown = new ArrayList();
            for (Scanner scanner : sources.scanners) {
                try {
                    ScanResult scanResult = scanner.scan();
                    // breakdown keeps one entry per scanner in list order, failed ones included,
                    // and feeds the weighted score.
                    breakdown.add(new NamedScanResult(scanner.getName(), scanResult));
                    allSignals.addAll(scanResult.codes);
                    // A scanner's error text is recorded only when that scanner was not flagged.
                    if (!scanResult.flagged && scanResult.error != null) {
                        err.add(scanner.getName() + StringFog.decrypt("", "") + scanResult.error);
                    }
                    if (scanResult.hash != null) {
                        fileHashes.put(scanner.getName(), scanResult.hash);
                    }
                    scanner.getName();
                    for (Integer num : (List<Integer>) scanResult.codes) {
                        int i = num;
                        // Routing: 30-33, 40-42 and 44 go to neither list, 60-64 go to
                        // runtimeCodes, 50-56 go to packageCodes, and any other code is kept only
                        // in signals. For example, 62 goes to runtimeCodes, 55 to packageCodes and
                        // 41 to neither.
                        if (i != 30 && i != 31 && i != 33 && i != 32 && i != 40 && i != 42 && i != 44 && i != 41) {
                            if (i != 63 && i != 64 && i != 61 && i != 62 && i != 60) {
                                if (50 <= i && i < 57) {
                                    packageCodes.add(num);
                                }
                                continue;
                            }
                            runtimeCodes.add(num);
                        }
                    }
                } catch (Exception e) {
                    err.add(scanner.getName() + StringFog.decrypt("", "") + e.getMessage());
                    // A scanner that throws is recorded as unflagged with no codes, so it adds
                    // nothing to the score.
                    breakdown.add(new NamedScanResult(scanner.getName(), new ScanResult(false, Collections.EMPTY_LIST, null, null)));
                }
            }
            // Base score is 1 for no VPN, 1 for no proxy and 2 when none of the four security
            // flags is set, 4 at most before scanner weights. For example, VPN on, no proxy and
            // ADB on gives 0 + 1 + 0 = 1.
            int score = (networkStatus.vpn ? 1 : 0) ^ 1;
            if (!networkStatus.proxy) {
                score++;
            }
            if (!securityStatus.debuggable && !securityStatus.adb && !securityStatus.emulator && !securityStatus.testKeys) {
                score += 2;
            }
            // each flagged scanner adds its configured weight, 1 if none is configured
            Iterator<NamedScanResult> it = breakdown.iterator();
            while (it.hasNext()) {
                NamedScanResult next = it.next();
                if (next.result.flagged) {
                    Integer weight = (Integer) SignalSources.weights.get(next.name);
                    // For example, two flagged scanners, one weighted 3 and one not in the map,
                    // add 3 + 1 = 4.
                    score += weight != null ? weight : 1;
                }
            }
            ReportData reportData = new ReportData();
            reportData.score = score;
            reportData.runtimeCodes = runtimeCodes;
            reportData.packageCodes = packageCodes;
            reportData.fileHashes = fileHashes;
            reportData.signals = allSignals;
            reportData.errors = err;
            IntegrityReport report = new IntegrityReport(reportData);
            // The volatile write publishes the fully built report to other threads in one step.
            this.report = report;
            return report;
        }
        Logger.log(StringFog.decrypt("", ""));
        return null;
    }

    public final void start(Context context) {
        // Only the application context is kept, so the caller's Activity or other short-lived
        // context is not held.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.sources = new SignalSources(applicationContext, Arrays.asList(new Scanner[]{new RootFileScanner(applicationContext), new HookScanner(applicationContext), new RuntimeScanner(applicationContext), new PackageScanner(applicationContext)}));
        buildReport();
    }

    public final byte[] openPayload(byte[] combined, String requestId) {
        // remove makes each token usable once: a second call with the same requestId finds
        // nothing, and an expired token is removed as well.
        OneTimeToken token = (OneTimeToken) this.tokenRegistry.tokens.remove(requestId);
        // A token whose age equals validityMillis still passes, since the test is strictly
        // greater.
        if (token == null || System.currentTimeMillis() - token.createdAt > this.tokenRegistry.validityMillis) {
            token = null;
        }
        if (token != null) {
            return PayloadCipher.open(combined, token, this.keyStore);
        }
        Logger.log(ki.k("", "", requestId));
        return null;
    }
}
