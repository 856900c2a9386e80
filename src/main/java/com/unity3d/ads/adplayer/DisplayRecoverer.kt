/*
 * Recovers a fullscreen ad display that was destroyed from outside by relaunching its activity on
 * the current foreground activity. A flow subscription started by start records when the display
 * was hidden; handleExternalDestroy then runs attemptDisplayRecovery, which refuses recovery on
 * any of several checks before launching. After launching, it waits for a matching DisplayReady
 * message as confirmation. Each outcome is reported as a diagnostic event, with a reason tag on
 * failure.
 */
package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Attempts to recover an open ad display after it was externally destroyed.
 *
 * - Start: subscribes to DisplayMessage.VisibilityChanged for the opportunity
 *   and tracks the last time the display became not-visible.
 * - Stop: stops the task-removal detection service.
 * - ExternalDestroy: attempts recovery. On recovery success the incident is reset
 *   so the next external destroy can recover again.
 */
internal class DisplayRecoverer(
    private val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions,
) {

    /**
     * Guards handleExternalDestroy so that only one recovery runs per incident; it is cleared only
     * after a successful recovery.
     */
    private val incidentInProgress = AtomicBoolean(false)

    /**
     * Elapsed-realtime timestamp at which the display was most recently hidden.
     * 0 means no current background incident.
     * Updated by the subscription launched in [start] via
     * DisplayMessage.VisibilityChanged.
     */
    private val displayHiddenAtMs = AtomicLong(0L)

    companion object {
        // Used when the feature flag value is 0.
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L
        // Applies separately to the wait for a foreground activity and to the wait for
        // confirmation, so one attempt can take up to about 10 s.
        private const val RECOVERY_TIMEOUT_MS = 5_000L
        // Intent extra that marks the launched display as a recovery reattach rather than a first
        // show.
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"
    }

    suspend fun handleExternalDestroy(reasonTransient: Boolean): Boolean {
        // A concurrent or later call during an incident returns true without acting. Because the
        // flag stays set after a failed attempt, repeated calls after a failure also return true.
        if (!incidentInProgress.compareAndSet(false, true)) {
            return true // Already in progress
        }
        return try {
            sendDiagnosticEvent("native_show_display_external_destroy", adObject = adObject)
            // Read before the transient check, so it is consumed on every call that wins the flag,
            // even when no recovery is attempted.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()
            val recovered = if (reasonTransient) {
                false
            } else {
                attemptDisplayRecovery(taskRemoved)
            }
            if (recovered) incidentInProgress.set(false)
            recovered
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates. Any other error counts as not
            // recovered.
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    private suspend fun attemptDisplayRecovery(taskRemoved: Boolean): Boolean {
        sendDiagnosticEvent("native_show_display_recovery_attempt", adObject = adObject)
        // The checks run in order and stop at the first failure, so each failure sends exactly one
        // reason tag.
        if (adObject?.webViewLessLoadingRequiredData != null) {
            failureReason("webview_less_unsupported")
            return false
        }
        if (taskRemoved) {
            failureReason("task_removed")
            return false
        }
        val hiddenAtMs = displayHiddenAtMs.get()
        // A value of 0 means the display was never hidden, or has been visible again since, so the
        // age check is skipped. Example: hidden at 10,000 ms, now 45,000 ms, gives 35,000 >
        // 30,000, so recovery is refused.
        if (hiddenAtMs != 0L) {
            val hiddenMs = SystemClock.elapsedRealtime() - hiddenAtMs
            if (hiddenMs > maxBackgroundAgeMs()) {
                failureReason("background_age_exceeded")
                return false
            }
        }
        val foreground = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // Waits for a focused activity whose weak reference is still alive and which is not
            // the display itself. Cleared references and display activities are skipped rather
            // than ending the wait.
            focusRepository.focusState
                .mapNotNull { state ->
                    (state as? FocusState.Focused)?.activity?.get()?.takeIf { it !is FullScreenWebViewDisplay }
                }
                .first()
        }

        if (foreground == null) {
            failureReason("foreground_timeout")
            return false
        }

        val adObjectActivity = adObject?.activity?.get()
        // Uses reference identity. If the ad's activity is gone (null), any foreground activity is
        // accepted.
        if (adObjectActivity != null && adObjectActivity !== foreground) {
            failureReason("host_mismatch")
            return false
        }

        val confirmed = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            coroutineScope {
                // The collector signals once it has started collecting, and the launch waits for
                // that signal. This keeps a DisplayReady that arrives right after startActivity
                // from being emitted before anyone is collecting.
                val readySubscribed = CompletableDeferred<Unit>()
                val display = async {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .onStart { readySubscribed.complete(Unit) }
                        .first {
                            it is DisplayMessage.DisplayReady && it.opportunityId == opportunityId
                        }
                }
                readySubscribed.await()
                val result = launchDisplay(foreground)
                if (result.isFailure) {
                    // Cancel the awaiting display
                    display.cancel()
                    // A failed launch yields null, like a timeout, so it is reported as
                    // confirm_timeout.
                    return@coroutineScope null
                }
                display.await()
            }
        }

        if (confirmed != null) {
            sendDiagnosticEvent("native_show_display_recovery_success", adObject = adObject)
            return true
        }

        failureReason("confirm_timeout")
        return false
    }

    private fun failureReason(reason: String) {
        sendDiagnosticEvent(
            event = "native_show_display_recovery_failure",
            tags = mapOf("reason" to reason),
            adObject = adObject,
        )
    }

    private fun launchDisplay(context: Context): Result<Unit> {
        val configuredFlags = sessionRepository.nativeConfiguration.overwriteIntentFlagActivity
        // A configured value of 0 selects the default NEW_TASK | NO_ANIMATION flags. Any nonzero
        // value replaces them entirely.
        val appliedFlags = if (configuredFlags != 0) configuredFlags else (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return try {
            val intent = getIntent(context, appliedFlags)
            context.startActivity(intent)
            Result.success(Unit)
        } catch (t: Throwable) {
            // Fallback to default flags
            if (appliedFlags == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION) {
                // The default flags have already failed, so there is nothing else to retry with.
                Result.failure(t)
            } else {
                // Try again with default flags
                try {
                    // Second and last attempt, made only when custom flags were used.
                    val fallbackIntent = getIntent(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    context.startActivity(fallbackIntent)
                    Result.success(Unit)
                } catch (secondError: Throwable) {
                    Result.failure(secondError)
                }
            }
        }
    }

    private fun getIntent(context: Context, flags: Int): Intent {
        // The show options, when present, are serialized as a JSON string. The orientation is read
        // from the repository at launch time.
        return Intent(context, FullScreenWebViewDisplay::class.java).apply {
            putExtra("opportunityId", opportunityId)
            showOptions.unityAdsShowOptions?.let {
                putExtra("showOptions", JSONObject(it).toString())
            }
            addFlags(flags)
            putExtra("orientation", orientationRepository.resumedActivityOrientation.value)
            putExtra(EXTRA_RECOVERY_REATTACH, true)
        }
    }

    /**
     * Maximum allowed time a fullscreen display can be in the background before
     * recovery is refused. Overridable through a feature flag. Returns the
     * default (30 s) when the flag is 0.
     */
    private fun maxBackgroundAgeMs(): Long {
        // Example: a flag value of 12000 gives 12,000 ms, and 0 gives 30,000 ms.
        return sessionRepository.featureFlags.recoverFullscreenDisplayMaxBackgroundAgeMs.takeIf { it != 0 }
            ?.toLong()
            ?: DEFAULT_MAX_BACKGROUND_AGE_MS
    }

    /**
     * Subscribe to VisibilityChanged to track background age.
     * Call [stop] to stop the task-removal detection service.
     */
    fun start(scope: CoroutineScope) {
        // Collects in the given scope until that scope is cancelled. stop does not end this
        // collection.
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach { message ->
                if (message.isVisible) {
                    // Becoming visible ends the background incident.
                    displayHiddenAtMs.set(0L)
                } else {
                    // compareAndSet keeps the earliest hide time when several not-visible messages
                    // arrive in a row, so the background age is measured from the first one.
                    displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
                }
            }
            .launchIn(scope)
    }

    fun stop() {
        // Only stops the detection service.
        AdTaskRemovalDetectionService.stop(context)
    }
}
