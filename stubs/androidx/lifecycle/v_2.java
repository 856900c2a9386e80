// Stand-in for AndroidX Lifecycle's LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;

public class v_2 extends o_2 {
    public n_2 d = n_2.INITIALIZED;
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public v_2() {
    }

    @Override
    public void a(LifecycleObserver observer) {
        // Only records the observer; AndroidX also replays events up to the current state.
        observers.add(observer);
    }

    // Moves to the event's state and tells the observers when the state changed.
    public void e(m event) {
        n_2 before = d;
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                d = n_2.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                d = n_2.STARTED;
                break;
            case ON_RESUME:
                d = n_2.RESUMED;
                break;
            case ON_DESTROY:
                d = n_2.DESTROYED;
                break;
            default:
                throw new IllegalArgumentException(event + " has no target state");
        }
        if (d != before) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(event);
            }
        }
    }
}
