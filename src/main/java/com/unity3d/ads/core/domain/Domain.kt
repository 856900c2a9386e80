/*
 * Function-style interfaces for building an Intent, sending a diagnostic event and
 * WarmNonInitSignals. SendDiagnosticEvent defaults every argument except the event name to null.
 */
package com.unity3d.ads.core.domain

import android.content.Intent
import com.unity3d.ads.core.data.model.AdObject

interface IntentCreation {
    operator fun invoke(url: String, packageName: String, action: String, extras: Map<String, Any>?): Intent
}

interface SendDiagnosticEvent {
    operator fun invoke(event: String, value: Double? = null, tags: Map<String, String>? = null, adObject: AdObject? = null)
}

interface WarmNonInitSignals { operator fun invoke() }
