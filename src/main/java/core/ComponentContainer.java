package core;

import com.google.android.gms.internal.ads.hd;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class ComponentContainer {
    public Object rolloutCache = new hd();
    public Object workers = new CrashlyticsWorkers();
    public Object target;
    public Object key;
    public Object h = new AtomicMarkableReference(null, false);
}
