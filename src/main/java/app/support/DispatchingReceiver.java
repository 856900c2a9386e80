/*
 * Routes each broadcast to one of several targets, chosen by kind when the receiver is built.
 * Depending on kind, onReceive forwards the intent, updates screen, audio or constraint state,
 * posts measurement work to a queue, or turns install-status extras into an update for listeners.
 * The receiver holds only kind and target, so each branch first casts target to the type it needs.
 * Any kind outside 0 to 8 uses the default branch, which expects a ListenerRegistry.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.dp0;
import com.google.android.gms.internal.ads.et0;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.mz0;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.vz1;
import com.google.android.gms.internal.measurement.c4_2;

import app.constraints.BatteryTracker;
import app.constraints.ChargingTracker;
import app.constraints.ConstraintTracker;
import app.constraints.StorageTracker;
import app.intents.IntentSink;
import app.measurement.EventLog;
import app.measurement.Flags;
import app.measurement.TaskHost;
import app.measurement.WorkQueue;
import assetpacks.ListenerRegistry;
import logging.WorkLogger;

public final class DispatchingReceiver extends BroadcastReceiver {
	// Selects which of the merged receiver behaviours this instance performs.
	public final int kind;
	/**
	 * The object each branch acts on. It is cast only in onReceive, so a target that does not
	 * match its kind fails with ClassCastException when a broadcast arrives, not when the receiver
	 * is built.
	 */
	public final Object target;
	/**
	 * The no-argument form always uses kind 5 with the shared static mz0.d, so it handles screen
	 * on and off.
	 */
	public DispatchingReceiver() {
		this.kind = 5;
		this.target = mz0.d;
	}
	public DispatchingReceiver(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * The tq argument is ignored; only the listener is kept, for the audio-becoming-noisy branch.
	 */
	public DispatchingReceiver(tq tq, et0 listener) {
		this.kind = 3;
		this.target = listener;
	}

	/**
	 * Kind 8 is the measurement branch. The host supplies the event log, config flags and work
	 * queue.
	 */
	public DispatchingReceiver(TaskHost taskHost) {
		this.kind = 8;
		this.target = taskHost;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
        // Any kind outside 0 to 8 reaches the default branch, which expects a
        // ListenerRegistry target.
        switch (this.kind) {
            case 0:
                ((IntentSink) this.target).onIntent(intent);
                return;
            case 1:
                ((pg) this.target).c();
                return;
            case 2:
                ((ii) this.target).d(3);
                return;
            // Only the audio-becoming-noisy action reaches the listener; any other action is
            // ignored.
            case 3:
                String action = intent.getAction();
                if ("android.media.AUDIO_BECOMING_NOISY".equals(action)) {
                    ((et0) this.target).e(new hf(1));
                }
                return;
			// The intent is not used here. The work runs on the executor held in the target's
			// field a and gets this receiver and the context.
			case 4:
                ((dp0) this.target).a.execute(new be1(28, this, context));
                return;
            // a is called before b is updated, so during that call b still holds the previous
            // screen state. Actions other than SCREEN_OFF and SCREEN_ON leave both unchanged.
            case 5:
                mz0 screenState = ((mz0) this.target);
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenState.a(true, screenState.c);
                    screenState.b = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenState.a(false, screenState.c);
                    screenState.b = false;
                }
                return;
            // On registration, Android replays the last sticky broadcast. Skipping it means only
            // real changes after registration update the audio output.
            case 6:
                if (isInitialStickyBroadcast()) {
                    return;
                }
                rx audioOutput = (rx) this.target;
                audioOutput.k(vz1.a(context, intent, (p90) audioOutput.k, (AudioDeviceInfo) audioOutput.j, audioOutput.j()));
                return;
            // These getClass calls throw NullPointerException at once if context or intent is
            // null, before the tracker is touched.
            case 7:
                context.getClass();
                intent.getClass();
                ConstraintTracker tracker = (ConstraintTracker) this.target;
                // type 0 tracks charging, 1 tracks battery level, and any other value tracks
                // storage. Each inner path returns, so control never falls through into case 8.
                switch (tracker.type) {
                    case 0:
                        if (intent.getAction() == null) {
                            return;
                        }
                        WorkLogger.get().debug(ChargingTracker.TAG, "Received " + intent.getAction());
                        String chargingAction = intent.getAction();
                        if (chargingAction != null) {
                            // Power connected and CHARGING both set true; power disconnected and
                            // DISCHARGING both set false. Unlisted actions are logged but change
                            // nothing.
                            switch (chargingAction) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    tracker.setState(Boolean.valueOf(false));
                                    return;
                                case "android.os.action.DISCHARGING":
                                    tracker.setState(Boolean.valueOf(false));
                                    return;
                                case "android.os.action.CHARGING":
                                    tracker.setState(Boolean.valueOf(true));
                                    return;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    tracker.setState(Boolean.valueOf(true));
                                    return;
                            }
                        }
                        return;
                    case 1:
                        if (intent.getAction() == null) {
                            return;
                        }
                        WorkLogger.get().debug(BatteryTracker.TAG, "Received " + intent.getAction());
                        String batteryAction = intent.getAction();
                        if (batteryAction != null) {
                            // 65535 means no match. match changes only when both the hash test and
                            // equals pass, so for any other action neither case below runs.
                            char match = 65535;
                            int hashCode = batteryAction.hashCode();
                            // The hash comparison only narrows the candidates; equals confirms the
                            // action. BATTERY_OKAY gives 0 (true) and BATTERY_LOW gives 1 (false).
                            if (hashCode != -1980154005) {
                                if (hashCode == 490310653 && batteryAction.equals("android.intent.action.BATTERY_LOW")) {
                                    match = 1;
                                }
                            } else if (batteryAction.equals("android.intent.action.BATTERY_OKAY")) {
                                match = 0;
                            }
                            switch (match) {
                                case 0:
                                    tracker.setState(Boolean.valueOf(true));
                                    return;
                                case 1:
                                    tracker.setState(Boolean.valueOf(false));
                                    return;
                            }
                        }
                        return;
                    default:
                        if (intent.getAction() == null) {
                            return;
                        }
                        WorkLogger.get().debug(StorageTracker.TAG, "Received " + intent.getAction());
                        String storageAction = intent.getAction();
                        if (storageAction != null) {
                            char match = 65535;
                            int hashCode = storageAction.hashCode();
                            // Same two-step test as the battery branch, but with reversed meaning:
                            // STORAGE_LOW gives 0 and sets false, STORAGE_OK gives 1 and sets
                            // true.
                            if (hashCode != -1181163412) {
                                if (hashCode == -730838620 && storageAction.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    match = 1;
                                }
                            } else if (storageAction.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                match = 0;
                            }
                            switch (match) {
                                case 0:
                                    tracker.setState(Boolean.valueOf(false));
                                    return;
                                case 1:
                                    tracker.setState(Boolean.valueOf(true));
                                    return;
                            }
                        }
                        return;
                }
            // A null intent or a null action is logged as a warning and dropped. Each log or queue
            // is passed to ensureInitialized before use.
            case 8:
                TaskHost taskHost = ((TaskHost) this.target);
                if (intent == null) {
                    EventLog eventLog = taskHost.eventLog;
                    TaskHost.ensureInitialized(eventLog);
                    eventLog.warning.log("App receiver called with null intent");
                    return;
                }
                String appAction = intent.getAction();
                if (appAction == null) {
                    EventLog eventLog = taskHost.eventLog;
                    TaskHost.ensureInitialized(eventLog);
                    eventLog.warning.log("App receiver called with null action");
                    return;
                }
                switch (appAction) {
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE":
                        // c4_2.a() runs before the flag check, so it runs even when the flag turns
                        // this action off.
                        c4_2.a();
                        // When the flag is off, the broadcast is ignored silently, with no log
                        // entry.
                        if (!taskHost.config.isEnabled(null, Flags.TRIGGERS_AVAILABLE_FLAG)) {
                            return;
                        }
                        EventLog triggerLog = taskHost.eventLog;
                        TaskHost.ensureInitialized(triggerLog);
                        triggerLog.verbose.log("App receiver notified triggers are available");
                        WorkQueue triggerQueue = taskHost.workQueue;
                        TaskHost.ensureInitialized(triggerQueue);
                        triggerQueue.post(new androidx.activity.QueuedTask(taskHost, 28));
                        return;
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE":
                        EventLog batchLog = taskHost.eventLog;
                        TaskHost.ensureInitialized(batchLog);
                        batchLog.verbose.log("[sgtm] App Receiver notified batches are available");
                        WorkQueue batchQueue = taskHost.workQueue;
                        TaskHost.ensureInitialized(batchQueue);
                        // Unlike the trigger branch, this task gets the receiver itself rather
                        // than the task host.
                        batchQueue.post(new androidx.activity.QueuedTask(this, 27));
                        return;
                    // Any other action is only logged as a warning; nothing is queued.
                    default:
                        EventLog unknownLog = taskHost.eventLog;
                        TaskHost.ensureInitialized(unknownLog);
                        unknownLog.warning.log("App receiver called with unknown action");
                        return;
                }
            default:
                ListenerRegistry registry = (ListenerRegistry) this.target;
                // Only broadcasts whose package.name extra equals this app's package are handled;
                // any other value, including a missing extra, goes to the third-party log line
                // below.
                if (context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    LoggingRequest logger = registry.logger;
                    logger.logDebugWithPrefix("List of extras in received intent:");
                    // Every extra is logged before the install state is built, to show what the
                    // sender actually provided.
                    for (String key : intent.getExtras().keySet()) {
                        logger.logDebugWithPrefix("Key: %s; value: %s", key, intent.getExtras().get(key));
                    }
					logger.logDebugWithPrefix("List of extras in received intent needed by fromUpdateIntent:");
                    logger.logDebugWithPrefix("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
					logger.logDebugWithPrefix("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));

					// Missing extras read as 0 (or 0L), so an intent without install.status yields
					// status 0 rather than an error.
					int installStatus = intent.getIntExtra("install.status", 0);
                    long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
                    long totalBytesToDownload = intent.getLongExtra("total.bytes.to.download", 0L);
                    int errorCode = intent.getIntExtra("error.code", 0);
                    String packageName = intent.getStringExtra("package.name");
                    com.google.android.play.core.install.a_2 installState = new com.google.android.play.core.install.a_2(installStatus, errorCode, bytesDownloaded, totalBytesToDownload, packageName);
                    logger.logDebugWithPrefix("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                    // The install state is built from the extras, logged, then passed to the
                    // registry, which notifies its listeners.
                    registry.notifyListeners(installState);
                    return;
                }
                registry.logger.logDebugWithPrefix("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                return;
        }
    }
}
