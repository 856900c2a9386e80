/*
 * Runs one of several small actions on a stored target, chosen by kind, with value as that
 * action's integer argument. Each kind casts target to one specific type, so a mismatched target
 * fails with ClassCastException when run. Case 1 submits a new instance of itself to keep
 * retrying, and case 8 must run on a particular looper thread.
 */
package androidx.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.ah0;
import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.d10;
import com.google.android.gms.internal.ads.es1;
import com.google.android.gms.internal.ads.et0;
import com.google.android.gms.internal.ads.g81;
import com.google.android.gms.internal.ads.gy1;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.mz1;
import com.google.android.gms.internal.ads.pi0;
import com.google.android.gms.internal.ads.qe;
import com.google.android.gms.internal.ads.rx1;
import com.google.android.gms.internal.ads.sx1;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.tx1;
import com.google.android.gms.internal.ads.u10;
import com.google.android.gms.internal.ads.u51;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.vd0;
import com.google.android.gms.internal.play_billing.v1_2;

import java.util.concurrent.Future;

public final class IntTargetRunnable implements Runnable {
    // Selects which action run() performs on target.
    public final int kind;
    /**
     * The integer argument for the action: a request code, attempt number, navigation count, focus
     * change, visibility, index or notification id, depending on kind.
     */
    public final int value;
    /**
     * Cast in run() to the type that kind requires.
     */
    public final Object target;

    /**
     * Always builds action 7. The boolean flag is ignored.
     */
    public IntTargetRunnable(gy1 target, int index, boolean flag) {
        this.kind = 7;
        this.target = target;
        this.value = index;
    }

    /**
     * In this general form the caller picks kind, so value and target must fit that kind's case.
     */
    public IntTargetRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    /**
     * Always builds action 0. The v1_2 argument is ignored.
     */
    public IntTargetRunnable(ComponentResultRegistry target, int index, v1_2 unused) {
        this.kind = 0;
        this.target = target;
        this.value = index;
    }

    @Override
    public final void run() {
        qe info;
        switch (this.kind) {
            case 0:
                // A request code with no key does nothing. A live callback gets a null result only
                // if the key was pending in d, and removing it makes this fire once. Without a
                // callback, a null result is recorded in f in place of g's entry.
                androidx.activity.result.g registry = (ComponentResultRegistry) target;
                // For example, request code 7 mapped to key "k" with no entry in e: g loses "k"
                // and f maps "k" to null.
                int requestCode = this.value;
                String key = registry.a.get(requestCode);
                if (key != null) {
                    androidx.activity.result.e_2 entry = registry.e.get(key);
                    if (entry != null) {
                        androidx.activity.result.c_2 callback = entry.a;
                        if (callback != null) {
                            if (registry.d.remove(key)) {
                                callback.onActivityResult(null);
                                return;
                            }
                            return;
                        }
                    }
                    registry.g.remove(key);
                    registry.f.put(key, null);
                    return;
                }
                return;
            case 1:
                int attempt = this.value;
                lg loader = (lg) target;
                // Waits value seconds before a retry, for example 3000 ms on attempt 3. An interrupt
                // only shortens the wait.
                if (attempt > 0) {
                    try {
                        // The sleep happens on whichever thread runs this task, which for retries
                        // is the one behind loader.b.
                        Thread.sleep(attempt * 1000);
                    } catch (InterruptedException ignored) {
                    }
                }
                try {
                    Context context = loader.a;
                    // Any failure in the package lookup or the load leaves info null, and a null
                    // info counts as incomplete below.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    info = es1.f(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable ignored) {
                    info = null;
                }
                // The result is stored even when it is null, replacing any earlier one.
                loader.h = info;
                int currentAttempt = this.value;
                // Retries only while value is below 4, so there are at most five loads (attempts 0 to
                // 4). A retry needs both an incomplete result and l set.
                if (currentAttempt < 4) {
                    // A null info short-circuits the remaining checks, so they run only on a
                    // loaded result.
                    if (info == null || !info.Z() || info.u0().equals("0000000000000000000000000000000000000000000000000000000000000000") || !info.y0() || !info.z0().z() || info.z0().A() == -2) {
                        int nextAttempt = currentAttempt + 1;
                        if (loader.l) {
                            // The retry is a new kind-1 task, so this thread returns without
                            // waiting. For example, an incomplete attempt 0 submits attempt 1,
                            // which first sleeps one second.
                            Future future = loader.b.submit(new IntTargetRunnable(nextAttempt, 1, loader));
                            if (nextAttempt == 0) {
                                loader.i = future;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                um tabCallback = (um) target;
                int navigationCount = this.value;
                pi0 pingSource = tabCallback.d;
                if (pingSource != null) {
                    // With d null the count is dropped. Otherwise the ping gets action cct_nav and
                    // the count as text, for example 3 becomes "3", before B() is called.
                    ah0 ping = pingSource.a();
                    ping.A("action", "cct_nav");
                    ping.A("cct_navs", String.valueOf(navigationCount));
                    ping.B();
                    return;
                }
                return;
            case 3:
                d10 audioFocusTarget = (d10) target;
                int focusChange = this.value;
                // Forwards value unchanged to b's onAudioFocusChange.
                audioFocusTarget.b.onAudioFocusChange(focusChange);
                return;
            case 4:
                u10 videoHost = (u10) target;
                int visibility = this.value;
                // The view is read from q, and a null view makes this action do nothing.
                a20 childView = videoHost.q;
                if (childView != null) {
                    childView.onWindowVisibilityChanged(visibility);
                    return;
                }
                return;
            case 5:
                l20 textureHost = (l20) target;
                int newVisibility = this.value;
                // The same forwarding as case 4, but the view is read from g.
                a20 innerView = textureHost.g;
                if (innerView != null) {
                    innerView.onWindowVisibilityChanged(newVisibility);
                    return;
                }
                return;
            // Case 6 passes value plus one to the target's b, for example 2 becomes 3.
            case 6:
                ((u51) target).b(this.value + 1);
                return;
            case 7:
                gy1 source = (gy1) target;
                int index = this.value;
                int ignoredValue = source.a[index].a.b;
                mz1 eventListener = source.v;
                // The event is sent with the result of j(), code 1033 and a new rx1(26, 0).
                eventListener.f(eventListener.j(), 1033, new rx1(26, (byte) 0));
                return;
            case 8:
                final t1_2 handler = (t1_2) target;
                final int value = this.value;
                // getClass() only null-checks handler, so a null target fails here before any
                // work.
                handler.getClass();
                final tx1 listeners = handler.b;
                final sx1 event = new sx1(value);
                final vd0 queue = listeners.a.A;
                et0 currentHandler = (et0) queue.c;
                // Must run on the looper thread of queue.c. The counter is raised even when the
                // task below is not posted.
                g81.U(Looper.myLooper() == currentHandler.a.getLooper());
                queue.a++;
                // The task carries the queue and the event, and it is posted to queue.b's handler
                // rather than run inline.
                be1 task = new be1(19, queue, event);
                et0 targetHandler = (et0) queue.b;
                // The task is posted only while the target looper's thread is alive.
                if (targetHandler.a.getLooper().getThread().isAlive()) {
                    targetHandler.e(task);
                }
                Integer ignoredPending = (Integer) queue.e_3;
                // z(value) runs whether or not the task was posted.
                queue.z(value);
                return;
            // Actions 9 and above cancel id value through mNotificationManager.
            default:
                ((SystemForegroundService) target).mNotificationManager.cancel(this.value);
                return;
        }
    }
}
