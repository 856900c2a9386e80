// Stand-in for the Unity Ads SDK (privacy device info data source).
package com.unity3d.ads.core.data.datasource

interface PrivacyDeviceInfoDataSource { suspend fun warmUp() }
