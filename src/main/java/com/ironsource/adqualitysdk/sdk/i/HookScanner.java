/*
 * Tries to resolve each listed class name through the app's class loader and reports one code,
 * CLASSES index plus 40, per class found.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

// Hooking frameworks: codes 40-41, one per framework class the app can load.
public class HookScanner implements Scanner {
    private static final String[] CLASSES = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"};
    private final Context context;

    public HookScanner(Context context) {
        this.context = context;
    }

    public String getName() {
        return "hooks";
    }

    public ScanResult scan() {
        List codes = new ArrayList();
        for (int i = 0; i < CLASSES.length; i++) {
            try {
                // initialize is false, so a class that is found is loaded but its static
                // initializer does not run.
                Class.forName(CLASSES[i], false, context.getClassLoader());
                codes.add(40 + i);
            } catch (ClassNotFoundException absent) {
            }
        }
        // Flagged exactly when at least one class was found; hash and error are never set, and
        // exceptions other than ClassNotFoundException propagate to buildReport.
        return new ScanResult(!codes.isEmpty(), codes, null, null);
    }
}
