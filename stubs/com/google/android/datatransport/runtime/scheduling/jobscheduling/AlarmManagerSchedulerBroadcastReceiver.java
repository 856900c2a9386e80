// Stand-in for the datatransport runtime's alarm-driven upload receiver.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import events.Event;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    // The alarm's extras carry the context it was set for, as an upload job's do.
    @Override
    public void onReceive(Context context, Intent intent) {
        DeliveryContext target = new Event().load(intent.getStringExtra("context"));
        DeliveryRuntime.getInstance().uploader.upload(target, intent.getIntExtra("attemptNumber", 1));
    }
}
