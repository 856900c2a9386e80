/*
 * Measures whether a fresh WebView can load inline HTML and run JavaScript, and reports the
 * outcome as a diagnostic event. invoke launches runProbe on the main dispatcher. A
 * CompletableDeferred is completed by the script's bridge call on success, or completed
 * exceptionally by the client's error callbacks. runProbe waits on it for up to five seconds and
 * sends a timing or failure event on the IO dispatcher. The WebView is always torn down
 * afterwards.
 */
package com.unity3d.ads.adplayer.probe

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class AndroidWebViewProbe(
    private val context: Context,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val sdkScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : WebViewProbe {
    /**
     * This returns at once, and the probe runs later in sdkScope on the main dispatcher, where the
     * WebView is created and used.
     */
    override fun invoke() {
        sdkScope.launch(mainDispatcher) {
            runProbe()
        }
    }

    private suspend fun runProbe() {
        var webView: WebView? = null
        // Keeps the WebView's own error text, so the failure event can report it instead of the
        // wrapping exception's message.
        val lastError = AtomicReference<String?>(null)
        val done = CompletableDeferred<Unit>()
        try {
            val start = TimeSource.Monotonic.markNow()
            webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                // The name "WVProbe" must match both the call in the loaded script and the removal
                // in finally.
                addJavascriptInterface(object {
                    @JavascriptInterface
                    fun onSuccess() {
                        // The bridge method runs on the WebView's JavaBridge thread.
                        // CompletableDeferred keeps only the first completion, so a later error
                        // cannot undo a success, and a later success cannot undo an error.
                        done.complete(Unit)
                    }
                }, "WVProbe")
                webViewClient = object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        // Only main-frame failures end the probe. Errors in sub-resources are
                        // ignored.
                        if (request.isForMainFrame) {
                            val reason = error.description.toString()
                            lastError.set(reason)
                            done.completeExceptionally(RuntimeException(reason))
                        }
                    }

                    @Suppress("DEPRECATION")
                    override fun onReceivedError(
                        view: WebView, errorCode: Int, description: String, failingUrl: String
                    ) {
                        lastError.set(description)
                        done.completeExceptionally(RuntimeException(description))
                    }
                }
            }
            webView.loadData(
                "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>",
                "text/html",
                "UTF-8"
            )
            // If the deferred failed, await rethrows that exception into the catch block. A
            // timeout gives null and leads to -1.0. For example, a script that reports back after
            // 120 ms sends 120.0.
            val result = withTimeoutOrNull(5_000L) { done.await() }
            // -1 when the script did not report back before the timeout
            val elapsed = if (result != null) start.elapsedMillis() else -1.0
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_time", elapsed)
            }
        } catch (e: Exception) {
            // The fallback order is the WebView error text, then the exception message (for
            // example from the WebView constructor), then "unknown".
            val reason = lastError.get() ?: e.message ?: "unknown"
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_failure", null, mapOf("reason" to reason))
            }
        } finally {
            // This runs on every path, including a timeout, so the WebView is released in every
            // case.
            webView?.removeJavascriptInterface("WVProbe")
            webView?.destroy()
        }
    }
}
