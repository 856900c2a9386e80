/*
 * Opens a URL for an ad by building an intent with IntentCreation and then handling it in one of
 * two ways. Banner ads start the activity directly from the held Context. Every other ad type
 * sends an OpenUrl message through the fullscreen player's shared displayMessages flow and
 * suspends until an OpenUrlResult with the same opportunity id comes back.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import android.content.Intent
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.extensions.toUUID
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class AndroidHandleOpenUrl(
    private val context: Context,
    private val intentCreation: IntentCreation
) : HandleOpenUrl {

    override suspend fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String,
        action: String,
        extras: Map<String, Any>?,
        useActivityForResult: Boolean
    ): Boolean {
        val intent = intentCreation(url, packageName, action, extras)

        return if (adObject.adType == DiagnosticEventRequestOuterClass.DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER) {
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK. This assignment also replaces any flags IntentCreation had
            // set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Any exception thrown by startActivity, such as no app handling the intent, is turned
            // into a false result instead of being propagated.
            runCatching {
                context.startActivity(intent)
            }.fold(
                onSuccess = { true },
                onFailure = { false },
            )
        } else {
            val displayMessages = AndroidFullscreenWebViewAdPlayer.displayMessages

            // Ask the fullscreen player to open the URL once subscribed, then wait for its result.
            displayMessages.onSubscription {
                // The request is sent only after the subscription is active, so a quick reply
                // cannot be missed. It is launched in a separate coroutine so that onSubscription
                // returns and collection can begin.
                CoroutineScope(coroutineContext).launch {
                    AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
                        DisplayMessage.OpenUrl(
                            opportunityId = adObject.opportunityId.toUUID().toString(),
                            intent = intent,
                            useActivityForResult = useActivityForResult
                        )
                    )
                }
            }.filter {
                (it as? DisplayMessage.OpenUrlResult)?.opportunityId == adObject.opportunityId.toUUID().toString()
            }.first().let {
                (it as DisplayMessage.OpenUrlResult).success
            }
        }
    }
}
