// Stand-in for AndroidX Lifecycle's Lifecycle.
package androidx.lifecycle;

public abstract class o_2 {
    public o_2() {
    }

    public abstract void a(LifecycleObserver observer);
}
