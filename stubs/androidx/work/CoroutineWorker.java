// Stand-in for AndroidX WorkManager's CoroutineWorker.
package androidx.work;

public class CoroutineWorker {
    public CoroutineWorker() {
    }

    // The worker runs no coroutine of its own here, so there is no job to cancel.
    public static void a(CoroutineWorker worker) {
    }
}
