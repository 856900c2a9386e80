/*
 * Analytics interop component that also hands out the FirebaseRemoteConfig instance.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import interop.AnalyticsInterop;

public interface RemoteConfigComponent extends AnalyticsInterop {
    FirebaseRemoteConfig remoteConfig();
}
