// Stand-in for the Unity Ads SDK (core extension functions).
package com.unity3d.ads.core.extensions

import com.unity3d.ads.core.data.model.OppId
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.TimeMark

fun TimeMark.elapsedMillis(): Double = elapsedNow().toDouble(DurationUnit.MILLISECONDS)

fun OppId.toUUID(): UUID = UUID.nameUUIDFromBytes(bytes)
