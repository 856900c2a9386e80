// Stand-in for the Firebase Crashlytics entry point.
package com.google.firebase.crashlytics;

import app.crashlytics.CrashlyticsAdapter;
import app.crashlytics.NativeComponentHolder;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import java.util.concurrent.ExecutorService;

public class FirebaseCrashlytics {
    private final NativeComponentHolder nativeComponent = new NativeComponentHolder();

    // The native component is taken on the background executor, as it may load a library.
    public static FirebaseCrashlytics init(FirebaseApp app, FirebaseInstallationsApi installations, Provider nativeProvider, Provider analyticsProvider, Provider interopProvider, ExecutorService background, ExecutorService blocking, ExecutorService lightweight) {
        FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();
        // Only the native component is wired here, unlike the SDK, whose init also starts crash
        // reporting.
        background.execute(() -> new CrashlyticsAdapter(crashlytics.nativeComponent, 0).registerComponent(nativeProvider));
        return crashlytics;
    }
}
