/*
 * Warms privacy-related device info once per instance, in the background, and reports how long it
 * took as a diagnostic event. Calling invoke launches the work on warmUpScope and runs the warm-up
 * on the IO dispatcher. It then sends a success-time or failure-time event depending on whether
 * warmUp threw.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource

internal class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
) : WarmNonInitSignals {

    private val started = AtomicBoolean(false)

    override fun invoke() {
        // Only the first call wins the compareAndSet. Every later call returns at once, even if
        // the first attempt failed.
        if (!started.compareAndSet(false, true)) return
        warmUpScope.launch {
            // The mark is taken inside the coroutine, so the reported time includes the switch to
            // the IO dispatcher.
            val startTime = TimeSource.Monotonic.markNow()
            var didSucceed = true
            try {
                withContext(ioDispatcher) {
                    privacyDeviceInfoDataSource.warmUp()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled scope ends here, without being
                // logged or reported as a failure.
                throw e
            } catch (e: Throwable) {
                // Other errors only mark the attempt as failed, so the diagnostic event below is
                // still sent.
                didSucceed = false
                logger.error("Failed to warm non-init signals: ${e.message}", e)
            }
            // The metric name depends on the outcome, and the value is the elapsed milliseconds
            // since the mark.
            sendDiagnosticEvent(
                if (didSucceed) {
                    "native_warm_non_init_signals_success_time"
                } else {
                    "native_warm_non_init_signals_failure_time"
                },
                startTime.elapsedMillis(),
            )
        }
    }
}
