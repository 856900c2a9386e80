// Stand-in for AndroidX Lifecycle's LifecycleCoroutineScopeImpl.
package androidx.lifecycle;

public class LifecycleCoroutineScopeImpl implements LifecycleObserver {
    public o_2 a;

    public LifecycleCoroutineScopeImpl() {
    }
}
