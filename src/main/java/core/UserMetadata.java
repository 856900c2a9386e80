/*
 * Holds the objects that user metadata code shares: a rollout cache, a workers object, a metadata
 * store and session id that are set later, and the user id in an AtomicMarkableReference that
 * starts null and unmarked.
 */
package core;

import com.google.android.gms.internal.ads.hd;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class UserMetadata {
    public Object rolloutCache = new hd();
    public Object workers = new CrashlyticsWorkers();
    public Object metadataStore;
    public Object sessionId;
    public Object userId = new AtomicMarkableReference(null, false);
}
