// Stand-in for Google Mobile Ads' dynamite module loader (com.google.android.gms.ads.internal.util.client).
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

public class zzs {
    // No module APK exists here: the class is looked up in the app's own class loader.
    public static Object zza(Context context, String className, Object creator) throws zzr {
        try {
            return Class.forName(className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            zzr failure = new zzr();
            failure.initCause(e);
            throw failure;
        }
    }
}
