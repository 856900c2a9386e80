// Stand-in for the Unity Ads SDK (ad object model).
package com.unity3d.ads.core.data.model

import android.app.Activity
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType
import java.lang.ref.WeakReference

class AdObject(
    val opportunityId: OppId,
    val adType: DiagnosticAdType,
    val webViewLessLoadingRequiredData: Any?,
    val activity: WeakReference<Activity>?,
)

class OppId(val bytes: ByteArray)
