// Stand-in for Firebase Crashlytics' component registrar.
package com.google.firebase.crashlytics;

import java.util.concurrent.ExecutorService;
import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import registry.QualifiedKey;

public class CrashlyticsRegistrar {
    public static int d;
    public QualifiedKey a = new QualifiedKey(Background.class, ExecutorService.class);
    public QualifiedKey b = new QualifiedKey(Blocking.class, ExecutorService.class);
    public QualifiedKey c = new QualifiedKey(Lightweight.class, ExecutorService.class);
}
