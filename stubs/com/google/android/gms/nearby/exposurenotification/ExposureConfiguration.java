// Stand-in for Google Play services' Exposure Notifications API (com.google.android.gms.nearby.exposurenotification).
package com.google.android.gms.nearby.exposurenotification;

public final class ExposureConfiguration {
}
