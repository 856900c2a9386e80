// Stand-in for AndroidX WorkManager's SystemForegroundService.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager mNotificationManager;

    public SystemForegroundService() {
    }

    /**
     * This stub only fetches the notification manager; WorkManager's service also builds its
     * foreground dispatcher here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    // Started only, never bound.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
