/*
 * Groups the dispatch targets a service uses: a Handler on the main looper with its executor, and
 * a wrapper around a supplied ExecutorService that backs both a coroutine dispatcher and execute.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import androidx.room.r_2;

import java.util.concurrent.ExecutorService;

import coroutines.CoroutineUtilsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceExecutors implements ExecutionContextProvider {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kind 0 executor: commands are posted to mainHandler and run on the main thread.
     */
    public final MultiModeExecutor mainExecutor = new MultiModeExecutor(this, 0);
    public final r_2 serviceExecutor;

    public final CoroutineDispatcher dispatcher;

    public ServiceExecutors(ExecutorService executorService) {
        this.serviceExecutor = new r_2(executorService, 1);
        // dispatcher is built from serviceExecutor, so coroutines dispatched on it and commands
        // passed to execute run on the same ExecutorService.
        this.dispatcher = CoroutineUtilsKt.asDispatcher(this.serviceExecutor);
    }
    public void execute(Runnable command) { this.serviceExecutor.execute(command); }
}
