/*
 * Asks PackageManager for each listed package name and reports code 50 plus its index for each one
 * installed. The order of PACKAGES fixes the codes, so inserting a name shifts every later code.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

// Root and hooking apps: codes 50-56, one per installed package.
public class PackageScanner implements Scanner {
    private static final String[] PACKAGES = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.noshufou.android.su", "de.robv.android.xposed.installer", "org.lsposed.manager", "com.devadvance.rootcloak"};
    private final Context context;

    public PackageScanner(Context context) {
        this.context = context;
    }

    public String getName() {
        return "packages";
    }

    public ScanResult scan() {
        PackageManager pm = context.getPackageManager();
        List codes = new ArrayList();
        for (int i = 0; i < PACKAGES.length; i++) {
            try {
                // Flags 0 asks for no extra package details; only the lookup's success matters.
                pm.getPackageInfo(PACKAGES[i], 0);
                codes.add(50 + i);
            } catch (PackageManager.NameNotFoundException absent) {
            }
        }
        return new ScanResult(!codes.isEmpty(), codes, null, null);
    }
}
