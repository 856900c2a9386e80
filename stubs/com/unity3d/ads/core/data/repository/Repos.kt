// Stand-in for the Unity Ads SDK (session, focus and orientation repositories).
package com.unity3d.ads.core.data.repository

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class FeatureFlags(val recoverFullscreenDisplayEnabled: Boolean, val recoverFullscreenDisplayMaxBackgroundAgeMs: Int)

class NativeConfiguration(val overwriteIntentFlagActivity: Int)

interface SessionRepository { val featureFlags: FeatureFlags; val nativeConfiguration: NativeConfiguration }

interface FocusRepository { val focusState: Flow<FocusState> }

sealed class FocusState {
    class Focused(val activity: WeakReference<Activity>) : FocusState()
    object Unfocused : FocusState()
}

interface OrientationRepository { val resumedActivityOrientation: StateFlow<Int> }
