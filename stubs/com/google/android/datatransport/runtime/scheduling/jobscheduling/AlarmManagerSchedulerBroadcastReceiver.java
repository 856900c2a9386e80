// Stand-in for the datatransport runtime's alarm-driven upload receiver.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Not a BroadcastReceiver here, unlike the real one.
 */
public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
