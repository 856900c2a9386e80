// Stand-in for AndroidX Lifecycle's LiveData.
package androidx.lifecycle;

import androidx.activity.QueuedTask;
import java.util.ArrayList;

public abstract class LiveData {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;
    public final QueuedTask j = new QueuedTask((Runnable) this::postValue, 0);
    private volatile Object value;
    private final ArrayList<Observer> observers = new ArrayList<>();

    public LiveData() {
    }

    // Main thread only, as on Android.
    public void observeForever(Observer observer) {
        // A current value is not delivered at once, and a repeated observer is kept twice, unlike
        // AndroidX.
        observers.add(observer);
    }

    // Runs on the main thread: takes the newest pending value, frees the slot for the next post and
    // hands the value to the observers.
    private void postValue() {
        Object pending;
        synchronized (a) {
            pending = f;
            f = k_3;
        }
        value = pending;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(pending);
        }
    }
}
