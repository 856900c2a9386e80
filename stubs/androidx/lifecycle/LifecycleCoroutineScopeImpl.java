// Stand-in for AndroidX Lifecycle's LifecycleCoroutineScopeImpl.
package androidx.lifecycle;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public class LifecycleCoroutineScopeImpl implements LifecycleObserver, CoroutineScope {
    public o_2 a;
    private final CoroutineContext coroutineContext;

    /**
     * Unlike AndroidX, this constructor does not cancel the context when the lifecycle is already
     * destroyed.
     */
    public LifecycleCoroutineScopeImpl(o_2 lifecycle, CoroutineContext coroutineContext) {
        this.a = lifecycle;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    // Once the lifecycle is destroyed the scope stops observing it and is cancelled.
    @Override
    public void onStateChanged(m event) {
        if (((v_2) a).d == n_2.DESTROYED) {
            ((v_2) a).observers.remove(this);
            JobKt.cancel(coroutineContext, (CancellationException) null);
        }
    }
}
