// Stand-in for AndroidX Lifecycle's LifecycleObserver (with LifecycleEventObserver's callback).
package androidx.lifecycle;

public interface LifecycleObserver {
    void onStateChanged(m event);
}
