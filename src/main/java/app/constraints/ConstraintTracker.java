/*
 * Tracks one device condition as a Boolean state shared with listeners: charging, battery not low,
 * or storage not low, as picked by type. The first addListener registers a broadcast receiver for
 * that type's actions and seeds the state from sticky broadcasts, and the removeListener that
 * empties the list unregisters it. setState stores only a changed value and then runs every
 * listener. currentState reads the volatile field without taking the lock. Subclasses only set
 * type in their constructors.
 */
package app.constraints;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import app.support.DispatchingReceiver;
import java.util.ArrayList;
import java.util.Objects;
import trackers.BaseTracker;

public class ConstraintTracker extends BaseTracker {
    // The broadcasts each type's receiver handles: charging, battery level, storage.
    private static final String[][] ACTIONS = {
            {Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED, BatteryManager.ACTION_CHARGING, BatteryManager.ACTION_DISCHARGING},
            {Intent.ACTION_BATTERY_OKAY, Intent.ACTION_BATTERY_LOW},
            {Intent.ACTION_DEVICE_STORAGE_OK, Intent.ACTION_DEVICE_STORAGE_LOW}};
    /**
     * 0 selects charging, 1 battery not low, and 2 or more storage. Values above 2 use the storage
     * actions and the storage initial state, while a negative value makes addListener throw
     * ArrayIndexOutOfBoundsException.
     */
    public int type;
    /**
     * Volatile so that currentState sees the latest value without taking the lock. It is null
     * until the first listener is added.
     */
    private volatile Object state;
    /**
     * Guarded by this. The size going from 0 to 1 registers the receiver, and going back to 0
     * unregisters it.
     */
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private Context context;
    private DispatchingReceiver receiver;

    public ConstraintTracker() {
    }

    // The first listener starts tracking: the receiver is registered with the application context
    // and the state read from the sticky broadcast, so it holds before any change arrives.
    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
        if (listeners.size() == 1) {
            context = ActivityThread.currentApplication();
            IntentFilter filter = new IntentFilter();
            for (String action : ACTIONS[Math.min(type, 2)]) {
                filter.addAction(action);
            }
            // registerReceiver returns the current sticky broadcast matching the filter, or null,
            // and initialState works from that.
            state = initialState(context.registerReceiver(receiver = new DispatchingReceiver(this, 7), filter));
        }
    }

    /**
     * remove drops one occurrence at a time, so a listener added twice must be removed twice
     * before the receiver is unregistered.
     */
    public synchronized void removeListener(Runnable listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(receiver);
        }
    }

    // Battery trackers read the sticky battery status, the storage tracker its own sticky broadcast
    // (none means storage is not low).
    private Object initialState(Intent sticky) {
        if (type > 1) {
            return sticky == null || Intent.ACTION_DEVICE_STORAGE_OK.equals(sticky.getAction());
        }
        // Registering a null receiver for ACTION_BATTERY_CHANGED only reads the sticky battery
        // intent, and nothing stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (type == 0) {
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        // Example: level 10 on scale 100 gives 0.1, which is not above 0.15, so the battery counts
        // as low; an unknown status counts as not low whatever the level.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN
                || battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1) > 0.15f;
    }

    // Listeners hear each change, outside the lock.
    public void setState(Object state) {
        ArrayList<Runnable> changed;
        synchronized (this) {
            // An equal value changes nothing and runs no listener, so repeated broadcasts with the
            // same state stay silent.
            if (Objects.equals(this.state, state)) {
                return;
            }
            this.state = state;
            // Listeners run from this copy outside the lock, so one of them can add or remove
            // listeners without disturbing the loop.
            changed = new ArrayList<>(listeners);
        }
        for (Runnable listener : changed) {
            listener.run();
        }
    }

    @Override
    public Object currentState() {
        return state;
    }
}
