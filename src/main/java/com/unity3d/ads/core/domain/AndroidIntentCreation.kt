/*
 * Builds an Intent with the given action and the URL as its data. It limits the Intent to
 * packageName only when that name is non-empty, so an empty name leaves any app free to handle it.
 * Extras keep their Boolean, Int and Long types; any other value is stored as its toString text,
 * so 1.5 becomes "1.5". Null extras add nothing.
 */
package com.unity3d.ads.core.domain

import android.content.Intent
import android.net.Uri

internal class AndroidIntentCreation : IntentCreation {
    override fun invoke(url: String, packageName: String, action: String, extras: Map<String, Any>?): Intent =
        Intent(action, Uri.parse(url)).apply {
            if (packageName.isNotEmpty()) setPackage(packageName)
            extras?.forEach { (k, v) ->
                when (v) {
                    is Boolean -> putExtra(k, v)
                    is Int -> putExtra(k, v)
                    is Long -> putExtra(k, v)
                    else -> putExtra(k, v.toString())
                }
            }
        }
}
