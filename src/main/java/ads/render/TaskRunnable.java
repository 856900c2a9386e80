/*
 * Runs one of many unrelated small jobs chosen by an integer kind, so a single Runnable type can
 * be posted to executors and handlers for all of them. Each job reads target and argument, cast to
 * the types its case expects, so the kind fixed at construction must agree with the objects passed
 * in or run throws ClassCastException. The three fields are final and set once, and the object
 * keeps no other state. Kind 19 delegates to attachAdViews, any kind not listed falls to the
 * stream copy, and toString gives a custom description only for kind 0.
 */
package ads.render;

import assetpacks.PackRequest;
import assetpacks.PackRequestDispatcher;
import assetpacks.PackRequestListener;
import assetpacks.PackStateStore;
import assetpacks.PackStateUpdate;
import assetpacks.PackStateUpdater;
import assetpacks.SessionTask;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.be1;
import com.google.android.gms.internal.ads.bf0;
import com.google.android.gms.internal.ads.bg0;
import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.cu0;
import com.google.android.gms.internal.ads.df0;
import com.google.android.gms.internal.ads.dp0;
import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.ej1;
import com.google.android.gms.internal.ads.f31;
import com.google.android.gms.internal.ads.fb1;
import com.google.android.gms.internal.ads.fj1;
import com.google.android.gms.internal.ads.fs1;
import com.google.android.gms.internal.ads.gv1;
import com.google.android.gms.internal.ads.gx1;
import com.google.android.gms.internal.ads.i10;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.io_2;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.jf0;
import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.ads.kf0;
import com.google.android.gms.internal.ads.ko;
import com.google.android.gms.internal.ads.kt0;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.lt0;
import com.google.android.gms.internal.ads.m21;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.n20;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.oj0;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.pi0;
import com.google.android.gms.internal.ads.qi;
import com.google.android.gms.internal.ads.qv1;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.rb;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.ti0;
import com.google.android.gms.internal.ads.tr1;
import com.google.android.gms.internal.ads.tx1;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.uk0;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.ur1;
import com.google.android.gms.internal.ads.uy0;
import com.google.android.gms.internal.ads.vd0;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.wf0;
import com.google.android.gms.internal.ads.wm0;
import com.google.android.gms.internal.ads.wy0;
import com.google.android.gms.internal.ads.x30;
import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.ads.yp0;
import com.google.android.gms.internal.ads.yy0;
import com.google.android.gms.internal.ads.ze0;
import com.google.android.gms.internal.ads.zk0;
import com.google.android.gms.internal.ads.zzbym;
import com.google.common.util.concurrent.ListenableFuture;

import app.support.DispatchingReceiver;
import app.multi.TaskDispatcher;
import com.google.firebase.crashlytics.internal.common.PendingCall;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ExecutionException;

import measurement.SettingsStore;
import app.measurement.TaskHost;
import measurement.TriggerRegistrar;
import measurement.TriggerUriRecord;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run and toString; it is never changed after construction.
     */
    public final int kind;
    /**
     * Object the chosen job acts on; its required type differs per kind, for example a
     * ListenableFuture for kind 0 and a View for kind 6.
     */
    public final Object target;
    /**
     * Payload for the job, typed per kind; for kind 0 it is the PendingCall that receives the
     * result.
     */
    public final Object argument;
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same result as the three-argument constructor with target and argument in different
     * positions; marker is not stored or read and only tells the two signatures apart.
     */
    public TaskRunnable(Object argument, Object target, int kind, boolean marker) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs for kind 19 with target a kf0 and argument a wf0. It first picks where the attribution
     * view should go, then reuses or builds that view and attaches it, and finally fills the media
     * container, either through one of two asset callbacks or by drawing the main image directly.
     */
    private final void attachAdViews() {
        kf0 renderer = (kf0) target;
        wf0 adView = (wf0) argument;
        df0 adFormat = renderer.c;
        ViewGroup attributionGroup = null;
        // Only when one of these two format checks is true is an existing container searched for;
        // otherwise attributionGroup stays null and the view is later wrapped and added to the
        // root.
        if (adFormat.d() || adFormat.b()) {
            String[] assetIds = {"1098", "3011"};
            // Ids are tried in array order and the first view that is a ViewGroup wins; a match on
            // a plain View is ignored and the search continues.
            for (int i = 0;
                 i < 2; ++i) {
                View view = adView.zzk(assetIds[i]);
                if (view instanceof ViewGroup) {
                    attributionGroup = (ViewGroup) view;
                    break;
                }
            }
        }
        Context context = adView.z().getContext();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bf0 assets = renderer.d;
        View existingView;
        View attributionView = null;
        // assets is read under its own lock, so the existing view is fetched consistently with
        // other threads that update it.
        synchronized (assets) {
            existingView = assets.d;
        }
        if (existingView != null) {
            // The view is read again under a second lock; attributionView takes this second value,
            // which is the one positioned and attached below.
            synchronized (assets) {
                attributionView = assets.d;
            }
            oo options = renderer.i;
            boolean hasOptions = options != null;
            // Layout params from the options are applied only when there is no container to hold
            // the view; with a container the view keeps its current params.
            if (hasOptions &&  attributionGroup == null) {
                kf0.b(params, options.e);
                attributionView.setLayoutParams(params);
                attributionGroup = null;
            }
        } else if (assets.s() instanceof io_2) {

            // Without an existing view, a new one is built only when the asset object is an io_2;
            // any other type leaves attributionView null and skips attaching entirely.
            io_2 info = (io_2) assets.s();
            if (attributionGroup == null) {
                kf0.b(params, info.h);
                attributionGroup =  null;
            }
            jo layout = new  jo(context);
            com.google.android.gms.common.internal.n0_2.i(info);
            // The background is a rounded rectangle using the jo.b radii, filled with info.d.
            ShapeDrawable background = new ShapeDrawable(new RoundRectShape(jo.b, null, null));
            background.getPaint().setColor(info.d);
            layout.setLayoutParams(params);
            layout.setBackground(background);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            String label = info.a;
            // A null or empty label adds no TextView.
            if (!TextUtils.isEmpty(label)) {
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView text = new TextView(context);
                text.setLayoutParams(params2);
                text.setId(1195835393);
                text.setTypeface(Typeface.DEFAULT);
                text.setText(label);
                text.setTextColor(info.e);
                text.setTextSize(info.f);
                zzay.zza();
                // The same zzf.zzE(context, 4) value is used for left and right padding; top and
                // bottom padding are zero.
                int padding = zzf.zzE(context, 4);
                zzay.zza();
                text.setPadding(padding, 0, zzf.zzE(context, 4), 0);
                layout.addView(text);
                // The image sits after the label; with no label the image has no position rule.
                params1.addRule(RelativeLayout.RIGHT_OF, text.getId());
            }
            ImageView image = new ImageView(context);
            image.setLayoutParams(params1);
            image.setId(1195835394);
            ArrayList images = info.b;
            // More than one image becomes an AnimationDrawable with every frame shown for info.g;
            // a frame whose drawable fails to load is logged and left out, so three images with
            // one failure give a two-frame animation.
            if (images != null && images.size() > 1) {
                layout.a = new AnimationDrawable();
                int size = images.size();
                for (int i = 0; i < size; ++i) {
                    ko frame = (ko) images.get(i);
                    try {
                        Drawable frameDrawable = (Drawable) ObjectWrapper.unwrap(ObjectWrapper.wrap(frame.a));
                        layout.a.addFrame(frameDrawable, info.g);
                    } catch (Exception e) {
                        zzo.zzg("Error while getting drawable.",e);
                    }
                }
                image.setBackground(layout.a);
            } else if (images.size() == 1) {
                try {
                    image.setImageDrawable((Drawable) ObjectWrapper.unwrap(ObjectWrapper.wrap(((ko)images.get(0)).a)));
                } catch (Exception e) {
                    zzo.zzg("Error while getting drawable.", e);
                }
            }
            layout.addView(image);
            // The content description comes from the im.Q4 setting, read each time the view is
            // built.
            layout.setContentDescription((CharSequence) zzba.zzc().a(im.Q4));
            attributionView = layout;
        }
        if (attributionView != null) {
            // A View can have only one parent, and Android throws IllegalStateException when
            // adding a view that already has one, so it is detached first; this also lets a reused
            // view move between containers.
            if (attributionView.getParent() instanceof ViewGroup) {
                ((ViewGroup)attributionView.getParent()).removeView(attributionView);
            }
            // With a container, its previous children are cleared so only this view remains;
            // otherwise the view goes into a full-size zza wrapper added to s1(), and nothing is
            // added when s1() returns null.
            if (attributionGroup != null) {
                attributionGroup.removeAllViews();
                attributionGroup.addView(attributionView);
            } else {
                zza wrapper = new zza(adView.z().getContext());
                wrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                wrapper.addView(attributionView);
                ViewGroup root = adView.s1();
                if (root != null) {
                    root.addView(wrapper);
                }
            }
            // adView.P is called whichever path attached the view, even when s1() was null and the
            // wrapper was not added.
            adView.P(adView.zzl(), attributionView);
        }
        fb1 mediaAssetIds = jf0.o;
        int count = mediaAssetIds.d;
        ViewGroup mediaGroup = null;
        // Checks the first mediaAssetIds.d entries; the first one whose view is a ViewGroup
        // becomes the media container.
        for (int i = 0; i < count; ++i) {
            View view = adView.zzk((String) mediaAssetIds.get(i));
            if (view instanceof ViewGroup) {
                mediaGroup = (ViewGroup) view;
                break;
            }
        }
        // Posted to renderer.h before the null check, so it is queued even when no media container
        // was found.
        renderer.h.execute(new  be1(21, renderer, mediaGroup));
        if (mediaGroup != null){
            // Choices in order: renderer.c with true routes to assets.h(), then, only when im.Gb
            // is on, renderer.c with false routes to assets.i(); each callback is registered only
            // when its getter is non-null. If neither check passes, the main image is drawn
            // instead.
            if (renderer.c(mediaGroup, true)){
                if (assets.h() != null){
                    assets.h().j0(new e71(28, adView, mediaGroup));
                }
            } else if ((Boolean) zzba.zzc().a(im.Gb) && renderer.c(mediaGroup, false)){
                if (assets.i() != null) {
                    assets.i().j0(new e71(28, adView, mediaGroup));
                }
            } else {
                // Fall back to showing the main image inside the media container.
                mediaGroup.removeAllViews();
                // A missing view or context, a null main image, or a null wrapper or drawable each
                // leave the container empty, since its children were already removed.
                View view = adView.z();
                Context viewContext =  null;
                if (view != null){
                    viewContext = view.getContext();
                }
                if (viewContext == null){
                } else {
                    ze0 imageSource = renderer.j;
                    vo mainImage;
                    // The main image is read under imageSource's lock.
                    synchronized (imageSource) {
                        mainImage = imageSource.a;
                    }
                    if (mainImage == null) {
                    } else {
                        try {
                            IObjectWrapper imageWrapper = mainImage.zzg();
                            if (imageWrapper == null) {
                                return;
                            }
                            Drawable imageDrawable = (Drawable)ObjectWrapper.unwrap(imageWrapper);
                            if (imageDrawable == null) {
                            } else {
                                ImageView mainImageView = new ImageView(viewContext);
                                mainImageView.setImageDrawable(imageDrawable);
                                IObjectWrapper zzm = adView.zzm();
                                // kf0.k is used when there is no zzm wrapper or when im.m7 is off;
                                // only a non-null wrapper with m7 on supplies the scale type.
                                if (zzm == null) {
                                    mainImageView.setScaleType(kf0.k);
                                } else if ((Boolean) zzba.zzc().a(im.m7)) {
                                    mainImageView.setScaleType((ImageView.ScaleType)ObjectWrapper.unwrap(zzm));
                                } else {
                                    mainImageView.setScaleType(kf0.k);
                                }
                                mainImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                mediaGroup.addView(mainImageView);
                            }
                        } catch (RemoteException e) {
                            // A RemoteException from the image source is logged and the container
                            // stays empty.
                            zzo.zzi("Could not get main image drawable");
                        }
                    }
                }
            }
        }
    }
    @Override
    public final void run() {
        // Each case ends in break or return, so exactly one job runs per call.
        switch (kind) {
            case 0: {
                PendingCall callback = (PendingCall) argument;
                ListenableFuture future = (ListenableFuture) target;
                // When the future exposes its failure directly, that throwable goes to onFailure
                // as it is, without the ExecutionException wrapping.
                if (future instanceof FailureAccessFuture) {
                    Throwable failure = ((FailureAccessFuture) future).tryGetFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        break;
                    }
                }
                try {
                    // The returned value is discarded; only whether the call throws matters here.
                    FutureValues.getDone(future);
                }
                 catch (ExecutionException e) {
                    // Every failure path reports to callback.onFailure and breaks before settings are
                    // touched, so stored timestamps change only on success.
                    callback.onFailure(e.getCause());
                    break;
                }
                catch (RuntimeException | Error e) {
                    // Unchecked exceptions and errors are passed on unchanged, not unwrapped like
                    // ExecutionException.
                    callback.onFailure(e);
                    break;
                }
                TriggerRegistrar holder = (TriggerRegistrar) callback.arg;
                // checkOnWorker runs before any settings are read or written.
                holder.checkOnWorker();
                TaskHost host = (TaskHost) holder.host;
                SettingsStore settings = host.settings;
                TaskHost.ensureInitialized(settings);
                // The stored map is loaded, updated with this record and written back whole;
                // SparseArray.put replaces an existing key, so each source keeps only its latest
                // timestamp.
                SparseArray timestamps = settings.loadTriggerUriTimestamps();
                TriggerUriRecord record = (TriggerUriRecord) callback.target;
                timestamps.put(record.source, record.timestamp);
                SettingsStore settings2 = host.settings;
                TaskHost.ensureInitialized(settings2);
                // The map is flattened into two parallel arrays in SparseArray's ascending key
                // order: a stored {3: 100} plus source 5 at 200 gives uriSources [3, 5] and
                // uriTimestamps [100, 200].
                int[] sources = new int[timestamps.size()];
                long[] times = new long[timestamps.size()];
                for (int i = 0; i < timestamps.size(); ++i) {
                    sources[i] = timestamps.keyAt(i);
                    times[i] = (long) timestamps.valueAt(i);
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", sources);
                bundle.putLongArray("uriTimestamps", times);
                settings2.triggerUriPreference.save(bundle);
                // Success clears the registering flag and resets backoffStep to 1 before the next
                // trigger is started.
                holder.registering = false;
                holder.backoffStep = 1;
                app.measurement.EventLog logger = host.eventLog;
                TaskHost.ensureInitialized(logger);
                logger.verbose.logWithArg(record.uri, "Successfully registered trigger URI");
                // Registration moves on to the next trigger only after this one has been saved and
                // logged.
                holder.registerNextTrigger();
                break;
            }
            case 1: {
                PackStateUpdater updater = (PackStateUpdater) target;
                Bundle bundle = (Bundle) this.argument;
                PackStateStore store = updater.store;
                // getClass() throws NullPointerException at once when store is null, before
                // anything runs under the lock; the same call guards later cases.
                store.getClass();
                // The e71 job runs under the store's lock and returns a Boolean; listeners are
                // notified only when it returns true, so an update reported as unchanged triggers
                // no notification.
                boolean changed = (boolean) store.runLocked(new e71(2, store, bundle));
                if (changed) {
                    updater.notifier.notifyListeners();
                }
                break;
            }
            case 2: {
                PackStateStore store = (PackStateStore) target;
                int sessionId = ((PackStateUpdate) this.argument).sessionId;
                store.getClass();
                // A SessionTask with the session id and 0 runs under the store's lock; its result
                // is ignored.
                store.runLocked(new SessionTask(sessionId, 0, store));
                break;
            }
            case 3: {
                PackRequestDispatcher dispatcher = (PackRequestDispatcher) target;
                PackRequest request = (PackRequest) this.argument;
                PackRequestListener listener = dispatcher.listener;
                String packName = (String) request.packName;
                // The request's fields are forwarded unchanged to the dispatcher's listener on the
                // current thread.
                listener.onPackRequest(request.sessionId, request.status, packName);
                break;
            }
            case 4: {
                t1_2 client = (t1_2) target;
                st state =  (st) this.argument;
                tx1 service = client.b;
                service.getClass();
                // The lt0 wrapping the state is passed to the handler with code 25, and
                // handler.d() is called only after that.
                lt0 lt = new lt0(state, 13);
                zk0 handler = service.a.n;
                handler.c(25, lt);
                handler.d();
                break;
            }
            case 5: {
                t1_2 client = (t1_2) target;
                gx1 event = (gx1) this.argument;
                client.getClass();
                // The event is passed to client.b.a.E.u; client.getClass() fails fast on a null
                // client.
                client.b.a.E.u(event);
                break;
            }
            case 6: {
                si task =  (si) this.argument;
                View view = (View) target;
                task.getClass();
                try {
                    // The snapshot is built from eight task fields before any view work, so those
                    // values stay fixed for the rest of the job.
                    mi snapshot = new mi(task.f, task.g, task.h, task.i, task.o, task.j, task.k, task.l);
                    qi monitor = zzt.zzg();
                    Object lock;
                    lock = monitor.a;
                    Context context;
                    // The tracker's context is read under monitor.a; with no tracker the context
                    // is null and the tag check is skipped.
                    synchronized (lock) {
                        ni tracker = monitor.b;
                        context = tracker != null ? tracker.b : null;
                    }
                    boolean alreadyFetched = false;
                    if (context != null) {
                        String marker = task.m;
                        // With an empty marker no view counts as already fetched.
                        if (TextUtils.isEmpty(marker)) {
                        } else {
                            // The tag key is the resource id named by the im.O0 setting in this
                            // package; a tag equal to the marker means the view was handled
                            // before, and the job returns.
                            String tag = (String) view.getTag(context.getResources().getIdentifier((String) zzba.zzc().a(im.O0),"id", context.getPackageName()));
                            if (tag != null && tag.equals(marker)) {
                                alreadyFetched = true;
                            }
                        }
                    }
                    if (alreadyFetched) {
                        return;
                    }
                    // task.a works on the view and the snapshot; snapshot.b() is then called
                    // before the snapshot's counts are read.
                    androidx.core.view.p_2 result = task.a(view,snapshot);
                    snapshot.b();
                    // Nothing is queued when both result counts are zero, or when result.b and
                    // snapshot.k are both zero: a=3, b=0, k=0 queues nothing. With result.b zero
                    // and snapshot.k nonzero, the snapshot is queued only if no equal one is
                    // already in the queue; with result.b nonzero it is queued without that check.
                    if (result.a != 0 || result.b != 0) {
                        int textCount = result.b;
                        if (textCount != 0 || snapshot.k != 0) {
                            if (textCount == 0) {
                                rb queue = task.d;
                                Object queueLock;
                                queueLock = queue.b;
                                synchronized (queueLock) {
                                    if (((LinkedList) queue.c).contains(snapshot)) {
                                        return;
                                    }
                                }
                            }
                            task.d.n(snapshot);
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged and also reported under the
                    // ContentFetchTask.fetchContent name; the case then ends normally.
                    zzo.zzg("Exception in fetchContentOnUIThread", e);
                    zzt.zzh().d("ContentFetchTask.fetchContent", e);
                }
                break;
            }
            case 7: {
                tf logger = (tf) target;
                Context context = (Context) this.argument;
                // Loading is attempted only when im.k6 is on.
                if ((Boolean) zzba.zzc().a(im.k6)) {
                    try {
                        logger.b = (ei) zzs.zza(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", u6_2.p);
                        IObjectWrapper wrap = ObjectWrapper.wrap(context);
                        ((ci) ((ei) logger.b)).C1(wrap);
                        // logger.a is set only after C1 succeeds, so any caught failure leaves it
                        // unchanged.
                        logger.a = true;
                    } catch (zzr | RemoteException | NullPointerException e) {
                        zzo.zzd("Cannot dynamite load clearcut");
                    }
                }
                break;
            }
            case  8: {
                // zzt.zzb() runs before zzn.zza, which receives the argument's a field, the
                // overlay parcel, true and null.
                zzt.zzb();
                zzn.zza(((zzbym) argument).a, (com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel) target, true, null);
                break;
            }
            case 9: {
                vz recorder = (vz) target;
                Bitmap bitmap = (Bitmap) this.argument;
                recorder.getClass();
                tr1 output = new tr1();
                // PNG is lossless, so Android ignores the quality value 0 here; the compressed
                // bytes collect in output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // Building and appending the entry happens under recorder.h, so concurrent images
                // are appended to recorder.a one at a time.
                synchronized (recorder.h) {
                    fs1 builder = recorder.a;
                    // Each entry carries the PNG bytes, the MIME type image/png and the value 2.
                    fs1 entryBuilder = gv1.z();
                    ur1 bytes = output.a();
                    entryBuilder.b();
                    ((gv1)entryBuilder.b).B(bytes);
                    entryBuilder.b();
                    ((gv1)entryBuilder.b).A("image/png");
                    entryBuilder.b();
                    ((gv1)entryBuilder.b).C(2);
                    gv1 entry = (gv1) entryBuilder.c();
                    builder.b();
                    ((qv1)builder.b).J(entry);
                }
                break;
            }
            case 10: {
                Context context = (Context) target;
                bg0 listener = (bg0) this.argument;
                // The AudioManager is stored in the static n20.a before listener.a() runs, so the
                // listener sees it already set.
                n20.a = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                listener.a();
                break;
            }
            case 11: {
                l20 adapter = (l20) target;
                String message = (String) this.argument;
                a20 player = adapter.g;
                // With no player the error is dropped silently.
                if (player != null) {
                    player.c("error", "what",
                            "ExoPlayerAdapter error", "extra", message);
                }
                break;
            }
            case 12: {
                j40 owner = (j40) target;
                // Built before the lock is taken and used only by the be1 task below.
                m21 callback = new m21(owner, 11);
                wm0 session = (wm0) this.argument;
                // Runs under the session's lock; only when both f and d are set is the be1 task
                // posted, f cleared and d.T(null) called, so a second run finds f null and does
                // nothing.
                synchronized (session) {
                    yy0 tracker = session.f;
                    if (tracker != null) {
                        x30 view = session.d;
                        if (view != null) {
                            ((md0)zzt.zzu()).getClass();
                            md0.o(new be1(26, tracker, callback));
                            session.f = null;
                            view.T(null);
                        }
                    }
                }
                break;
            }
            case 13: {
                o40 listener = (o40) target;
                HashMap params = (HashMap) this.argument;
                // The parameter map is sent under the name pubVideoCmd.
                listener.a.d("pubVideoCmd", params);
                break;
            }
            case 14: {
                // The runnable in argument is not run here; a be1 task holding it is handed to
                // i10.f.
                i10.f.execute(new be1(15, (l60) target, (Runnable) this.argument));
                break;
            }
            case 15: {
                e70 reporter = (e70) target;
                Throwable error = (Throwable) this.argument;
                Context context = reporter.a;
                // im.Vb chooses between the two reporters, which record the error under different
                // names.
                if ((Boolean) zzba.zzc().a(im.Vb)) {
                    rx.e(context).b("AttributionReporting", error);
                } else {
                    rx.a(context).b("AttributionReportingSampled", error);
                }
                break;
            }
            case  16: {
                vd0 counter = (vd0) target;
                Integer value = (Integer) this.argument;
                // Kind 16 calls z only when the counter is already zero, and leaves a unchanged.
                if (counter.a == 0) {
                    counter.z(value);
                }
                break;
            }
            case 17: {
                vd0 counter = (vd0) target;
                Object value = this.argument;
                // Kind 17 decrements first and calls z only on the step that reaches zero: from
                // a=2 the second run calls it once. From a=0 the count becomes -1 and z is not
                // called.
                if (--counter.a == 0) {
                    counter.z(value);
                }
                break;
            }
            case  18: {
                xe0 handler = (xe0) target;
                wf0 adView = (wf0) this.argument;
                handler.g(adView);
                break;
            }
            case  19: {
                attachAdViews();
                break;
            }
            case 20: {
                ti0 owner = (ti0) target;
                String message = (String) this.argument;
                // The message is passed with null as the second argument.
                owner.d.zzc(message, null);
                break;
            }
            case  21: {
                oj0 owner = (oj0) target;
                j10 listener = (j10) this.argument;
                o70 task = new o70(listener, 10);
                // The o70 task runs later on owner.i, not on this thread.
                owner.i.execute(task);
                break;
            }
            case  22: {
                uk0 owner = (uk0) target;
                Context context = (Context) this.argument;
                pi0 config = owner.b;
                um connection = zzt.zzn();
                // getAndSet(true) lets only the first run on this connection object store the
                // context and config and try to bind; later runs do nothing, even when that first
                // run did not bind.
                if (!connection.b.getAndSet(true)) {
                    connection.c = context;
                    connection.d = config;
                    // When connection.f is already set, no binding is attempted.
                    if (connection.f == null) {
                        String packageName = browser.CustomTabsPackages.find(context);
                        if (packageName != null) {
                            // Binding happens only when a Custom Tabs provider package is found
                            // and it is not this app; the application context is saved in
                            // connection.a first.
                            if (!packageName.equals(context.getPackageName())) {
                                connection.a = context.getApplicationContext();
                                Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                                if (!TextUtils.isEmpty(packageName)) {
                                    intent.setPackage(packageName);
                                }
                                // BIND_AUTO_CREATE starts the service if needed, and
                                // BIND_WAIVE_PRIORITY keeps the binding from raising the service's
                                // process priority.
                                context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
                            }
                        }
                    }
                }
                break;
            }
            case  23: {
                // Both the im.q6 setting and f31.k.b must be true; otherwise the view is not
                // passed on.
                if ((Boolean) zzba.zzc().a(im.q6) && f31.k.b) {
                    View view = (View) this.argument;
                    ((uy0) target).b(view);
                }
                break;
            }
            case  24: {
                yy0 tracker = (yy0) target;
                View view = (View) this.argument;
                // Every entry whose f is false gets NOT_VISIBLE for the view, and tracker.e gets
                // it whatever the entries hold.
                wy0 wy = wy0.NOT_VISIBLE;
                for (uy0 uy : (Collection<uy0>)tracker.d.values()) {
                    if (uy.f) {
                        continue;
                    }
                    uy.b.a(view, wy);
                }
                tracker.e.a(view, wy);
                break;
            }
            case  25: {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                dp0 monitor = (dp0) target;
                // A DispatchingReceiver built with the monitor and code 4 is registered on the
                // argument's Context for connectivity changes.
                DispatchingReceiver receiver = new DispatchingReceiver(monitor, 4);
                ((Context) this.argument).registerReceiver(receiver, filter);
                break;
            }
            case 26: {
                // Cases 26 to 28 each pass the error to a W call; they differ only in the chain
                // used to reach the receiver.
                r8_2 holder = (r8_2) target;
                com.google.android.gms.ads.internal.client.zze error = (com.google.android.gms.ads.internal.client.zze) this.argument;
                ej1 outer = (ej1) holder.f;
                fj1 inner = (fj1) outer.d;
                ((yp0)inner.d).W(error);
                break;
            }
            case  27: {
                kt0 owner = (kt0) target;
                com.google.android.gms.ads.internal.client.zze error = (com.google.android.gms.ads.internal.client.zze) this.argument;
                owner.d.W(error);
                break;
            }
            case  28: {
                r8_2 holder = (r8_2) target;
                com.google.android.gms.ads.internal.client.zze error = (com.google.android.gms.ads.internal.client.zze) this.argument;
                cu0 outer = (cu0) holder.f;
                outer.e.W(error);
                break;
            }
            default: {
                // Every kind not listed above ends up here, including negative ones.
                InputStream input = (InputStream) target;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.argument;
                // Both streams are closed; I/O failures are ignored.
                try (InputStream source = input;
                     OutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor)) {
                    // Copies the whole input to the descriptor, passing false and 1024 to the
                    // copier.
                    streams.StreamCopier.copy(source, outputStream, false, 1024);
                } catch (final IOException e) {}
                break;
            }
        }
    }
    @Override
    public String toString() {
        // Only kind 0 gets a custom description; all other kinds use Object.toString.
        switch (kind) {
            case 0:
                format.DescriptionBuilder builder = new format.DescriptionBuilder(TaskRunnable.class.getSimpleName(), 24);
                PendingCall callback = (PendingCall) argument;
                // The entry holding the callback is linked after the builder's current tail and
                // becomes the new tail before the string is built.
                TaskDispatcher entry = new TaskDispatcher(2);
                ((TaskDispatcher) builder.tail).extra = entry;
                builder.tail = entry;
                entry.target = callback;
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
