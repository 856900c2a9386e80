package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

// Hooking frameworks: codes 40-41, one per framework class the app can load.
public class u14fd implements ue46 {
    private static final String[] CLASSES = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"};
    private final Context context;

    public u14fd(Context context) {
        this.context = context;
    }

    public String getName() {
        return "hooks";
    }

    public u1eca ﾒ() {
        List codes = new ArrayList();
        for (int i = 0; i < CLASSES.length; i++) {
            try {
                Class.forName(CLASSES[i], false, context.getClassLoader());
                codes.add(40 + i);
            } catch (ClassNotFoundException absent) {
            }
        }
        return new u1eca(!codes.isEmpty(), codes, null, null);
    }
}
