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

public final class y_2 {

    public final u1505 ﾒ;
    public final u1fd2 ﾇ;
    public final u1e3b ｋ;
    public final uff49 ﻛ;
    public final u9f2 ﻐ;
    public Context ﻏ;
    public volatile ue08 ﱡ;
    public u13ab ﺙ;

    public y_2(u1505 config) {
        u1fd2 keyStore = new u1fd2();
        this.ﱡ = new ue08(new ue41());
        this.ﾒ = config;
        this.ﾇ = keyStore;
        this.ｋ = new u1e3b();
        this.ﻛ = new uff49(keyStore, this.ｋ, config);
        this.ﻐ = new u9f2();
    }

    public final ue08 ﾒ() {
        u1d44 networkStatus;
        u14a8 securityStatus;
        u13ab sources = this.ﺙ;
        if (sources != null) {
            ArrayList err = new ArrayList();
            ArrayList allSignals = new ArrayList();
            try {
                networkStatus = sources.ﾇ.ﾒ(sources.ﾒ);
            } catch (Exception e) {
                err.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList codes = new ArrayList();
                codes.add(7);
                networkStatus = new u1d44(true, true, codes);
            }
            allSignals.addAll(networkStatus.ｋ);
            try {
                securityStatus = sources.ｋ.ﾒ(sources.ﾒ);
            } catch (Exception e) {
                err.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList codes = new ArrayList();
                codes.add(21);
                securityStatus = new u14a8(true, true, true, true, codes);
            }
            allSignals.addAll(securityStatus.ﻐ);
            HashMap fileHashes = new HashMap();
            ArrayList activeRuntimeCodes = new ArrayList();
            ArrayList rangeSignals = new ArrayList();
            ArrayList breakdown = new ArrayList();
            for (ue46 scanner : sources.ﻛ) {
                try {
                    u1eca scanResult = scanner.ﾒ();
                    breakdown.add(new u13b1(scanner.getName(), scanResult));
                    allSignals.addAll(scanResult.ﾇ);
                    if (!scanResult.ﾒ && scanResult.ﻛ != null) {
                        err.add(scanner.getName() + StringFog.decrypt("", "") + scanResult.ﻛ);
                    }
                    if (scanResult.ｋ != null) {
                        fileHashes.put(scanner.getName(), scanResult.ｋ);
                    }
                    scanner.getName();
                    for (Integer num : (List<Integer>) scanResult.ﾇ) {
                        int i = num;
                        if (i != 30 && i != 31 && i != 33 && i != 32 && i != 40 && i != 42 && i != 44 && i != 41) {
                            if (i != 63 && i != 64 && i != 61 && i != 62 && i != 60) {
                                if (50 <= i && i < 57) {
                                    rangeSignals.add(num);
                                }
                                continue;
                            }
                            activeRuntimeCodes.add(num);
                        }
                    }
                } catch (Exception e) {
                    err.add(scanner.getName() + StringFog.decrypt("", "") + e.getMessage());
                    breakdown.add(new u13b1(scanner.getName(), new u1eca(false, Collections.EMPTY_LIST, null, null)));
                }
            }
            boolean networkFirst = networkStatus.ﾒ;
            boolean networkSecond = networkStatus.ﾇ;
            boolean securityFirst = securityStatus.ﾒ;
            boolean securitySecond = securityStatus.ﾇ;
            boolean securityThird = securityStatus.ｋ;
            boolean securityFourth = securityStatus.ﻛ;
            int score = (networkFirst ? 1 : 0) ^ 1;
            if (!networkSecond) {
                score++;
            }
            if (!securityFirst && !securitySecond && !securityThird && !securityFourth) {
                score += 2;
            }
            // each flagged scanner adds its configured weight, 1 if none is configured
            Iterator<u13b1> it = breakdown.iterator();
            while (it.hasNext()) {
                u13b1 next = it.next();
                if (next.ﾇ.ﾒ) {
                    Integer weight = (Integer) u13ab.ﻏ.get(next.ﾒ);
                    score += weight != null ? weight : 1;
                }
            }
            ue41 reportData = new ue41();
            reportData.ﾒ = score;
            reportData.ﾇ = activeRuntimeCodes;
            reportData.ｋ = rangeSignals;
            reportData.ﻛ = fileHashes;
            reportData.ﻐ = allSignals;
            reportData.ﻏ = err;
            ue08 report = new ue08(reportData);
            this.ﱡ = report;
            return report;
        }
        Logger.log(StringFog.decrypt("", ""));
        return null;
    }

    public final void ﾒ(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.ﻏ = applicationContext;
        this.ﺙ = new u13ab(applicationContext, Arrays.asList(new ue46[]{new u1f77(applicationContext), new u14fd(applicationContext), new uff46(applicationContext), new u6bd(applicationContext)}));
        ﾒ();
    }

    public final byte[] ﾒ(byte[] combined, String requestId) {
        ufb4b token = (ufb4b) this.ﻐ.ﾇ.remove(requestId);
        if (token == null || System.currentTimeMillis() - token.ｋ > this.ﻐ.ﾒ) {
            token = null;
        }
        if (token != null) {
            return ufb35.ﾒ(combined, token, this.ﾇ);
        }
        Logger.log(ki.k("", "", requestId));
        return null;
    }
}
