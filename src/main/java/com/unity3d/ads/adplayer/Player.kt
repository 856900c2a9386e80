/*
 * Links the fullscreen ad display activity to the rest of the SDK through one process-wide shared
 * flow of DisplayMessage values, each tagged with an opportunity id. The activity reads that id
 * and an orientation from its launching intent and emits DisplayReady once it is created. It then
 * emits VisibilityChanged true on every start and false on every stop, so a stop followed by a
 * start sends the pair again. OpenUrl and OpenUrlResult travel on the same bus.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidFullscreenWebViewAdPlayer {
    companion object {
        // Process-wide bus between the fullscreen display and the SDK; the buffer keeps emit from suspending.
        val displayMessages: MutableSharedFlow<DisplayMessage> = MutableSharedFlow(extraBufferCapacity = 64)
        /**
         * Returns the player it is given, unchanged.
         */
        @JvmStatic fun a(player: AndroidFullscreenWebViewAdPlayer): Any? = player
    }
}

class AndroidShowOptions(val unityAdsShowOptions: Map<String, Any?>?)

sealed class DisplayMessage(val opportunityId: String) {
    class DisplayReady(opportunityId: String) : DisplayMessage(opportunityId)
    class VisibilityChanged(opportunityId: String, val isVisible: Boolean) : DisplayMessage(opportunityId)
    class OpenUrl(opportunityId: String, val intent: Intent, val useActivityForResult: Boolean) : DisplayMessage(opportunityId)
    class OpenUrlResult(opportunityId: String, val success: Boolean) : DisplayMessage(opportunityId)
}

// Tells the SDK over the bus when the display for an opportunity is up and when it is shown or hidden.
class FullScreenWebViewDisplay : Activity() {
    private var opportunityId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an opportunityId extra the activity finishes at once; the id stays null, so its
        // start and stop emit nothing.
        val id = intent.getStringExtra("opportunityId") ?: return finish()
        opportunityId = id
        // A missing orientation extra falls back to the current value, leaving the orientation
        // unchanged.
        requestedOrientation = intent.getIntExtra("orientation", requestedOrientation)
        AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.DisplayReady(id))
    }

    override fun onStart() {
        super.onStart()
        opportunityId?.let { AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.VisibilityChanged(it, true)) }
    }

    override fun onStop() {
        super.onStop()
        opportunityId?.let { AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.VisibilityChanged(it, false)) }
    }
}
