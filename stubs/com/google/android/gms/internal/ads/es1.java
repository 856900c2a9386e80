// Stand-in for Google Mobile Ads SDK internals: app signal source.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.math.BigInteger;
import java.security.MessageDigest;

public class es1 {
    public static qe f(Context context, String packageName, String version) {
        String id;
        try {
            id = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest((packageName + ":" + version).getBytes())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new qe() {
            public boolean Z() {
                return !packageName.isEmpty();
            }

            public String u0() {
                return id;
            }

            public boolean y0() {
                return !version.isEmpty();
            }

            public SignalStatus z0() {
                return new SignalStatus() {
                    public boolean z() {
                        return true;
                    }

                    public int A() {
                        return 0;
                    }
                };
            }
        };
    }
}
