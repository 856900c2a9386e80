/*
 * Wraps one of five unrelated callbacks in a Runnable so it can be handed off and run later. The
 * kind field picks the action in run. The shared target, code and value fields hold different
 * types for each kind and are cast back in each branch. Kind 0 reports a module status, 1 returns
 * a cancelled activity result carrying a send exception, 2 forwards an event bundle, 3 delivers an
 * intent, and any other kind posts a notification.
 */
package assetpacks;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.activity.result.g;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.play.core.common.LocalTestingException;

import events.EventCallback;
import events.EventSource;
import intents.IntentReceiver;

public final class DeferredCallback implements Runnable {
    /**
     * Fixed by the constructors; the four-argument one accepts any value, and every kind above 3
     * falls to the notification branch.
     */
    public final int kind;
    public final Object target;
    public final int code;
    public final Object value;

    /**
     * Kind 0 layout: the module goes in value, the session id in code and the pack name in target.
     */
    public DeferredCallback(final ModuleManager module, final int sessionId, final String packName) {
        this.kind = 0;
        this.value = module;
        this.code = sessionId;
        this.target = packName;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ModuleManager module = (ModuleManager) this.value;
                final int sessionId = this.code;
                final String packName = (String) this.target;
                try {
                    module.notifyStatus(sessionId, 4, packName);
                } catch (final LocalTestingException ex) {
                    ModuleManager.logger.logWarning("notifyModuleCompleted failed", new Object[]{ex});
                }
                return;
            }
            case 1: {
                final g registry = (androidx.activity.ComponentResultRegistry) this.target;
                final Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        (IntentSender.SendIntentException) this.value);
                // The intent carries the send exception
                // under the contract's extra key.
                registry.dispatchResult(this.code, Activity.RESULT_CANCELED, intent);
                return;
            }
            case 2: {
                final EventCallback callback = ((EventSource) this.target).callback;
                final Bundle extras = (Bundle) this.value;
                callback.onEvent(this.code, extras);
                return;
            }
            case 3: {
                final IntentReceiver receiver = (IntentReceiver) this.value;
                final Intent intent = (Intent) this.target;
                receiver.deliver(this.code, intent);
                return;
            }
            default: {
                final NotificationManager manager = ((SystemForegroundService) this.target).mNotificationManager;
                final Notification notification = (Notification) this.value;
                // code serves as the notification id, so a later notify with the same id replaces
                // this notification.
                manager.notify(this.code, notification);
                return;
            }
        }
    }

    /**
     * Arguments come in the order code, kind, target, value, so callers must put the kind second.
     */
    public DeferredCallback(final int code, final int kind, final Object target, final Object value) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.value = value;
    }

    public DeferredCallback(final int code, final Intent intent, final IntentReceiver receiver) {
        this.kind = 3;
        this.value = receiver;
        this.target = intent;
        this.code = code;
    }
}
