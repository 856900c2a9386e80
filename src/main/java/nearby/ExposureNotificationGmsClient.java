/*
 * Exposure notification client. getService wraps the base result in an
 * ExposureNotificationServiceProxy, and because the declared return type is Object, callers must
 * cast it.
 */
package nearby;

import android.os.IBinder;

import com.google.android.gms.common.internal.g;

// The base holds the service's bound binder; each call gets a proxy over it.
public class ExposureNotificationGmsClient extends g {
    @Override
    public Object getService() {
        return new ExposureNotificationServiceProxy((IBinder) super.getService());
    }
}
