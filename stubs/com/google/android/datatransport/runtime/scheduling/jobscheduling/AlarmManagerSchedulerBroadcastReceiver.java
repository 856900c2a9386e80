// Stand-in for the datatransport runtime's alarm-driven upload receiver.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import deliveryapi.DeliveryPriority;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
        DeliveryContext target = new DeliveryContext() { }.withPriority(DeliveryPriority.values()[intent.getIntExtra("priority", 0)]);
        DeliveryRuntime.getInstance().uploader.upload(target, intent.getIntExtra("attemptNumber", 1));
    }
}
