/*
 * One class implements many unrelated callback interfaces and acts on a single untyped target.
 * Several methods switch on an int kind to pick how to cast target and what to call, while the
 * rest ignore kind and always assume one target type. The constructor only stores the pair, so
 * every caller must pair a kind with a target of the matching type, or the cast fails at call time
 * with ClassCastException. The longest path, sendRequest, posts a gzip-compressed JSON body and
 * turns connection failures, encoding failures, redirects and non-200 codes into result objects
 * instead of throwing.
 */
package app.crashlytics;

import uploads.EventStoreHolder;

import remoteconfig.RemoteConfigComponent;
import remoteconfig.SubscriptionListener;

import analytics.AnalyticsEventListener;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.n_2;

import checks.EventFilter;

import com.google.android.gms.internal.ads.jx0;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.consent_sdk.d_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.ironsource.A;
import com.ironsource.B;
import com.ironsource.D;
import com.ironsource.Ea;
import com.ironsource.H;
import com.ironsource.Hf;
import com.ironsource.Jc;
import com.ironsource.Q5;
import com.ironsource.S2;
import com.ironsource.U2;
import com.ironsource.adapters.unityads.UnityAdsAdapter;
import com.ironsource.fg;
import com.ironsource.gg;
import com.ironsource.kc;
import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.ironsource.o9;
import com.ironsource.u6_2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;

import backend.LogRequest;
import backend.LogResponseParser;

import support.Coordinator;

import db.OpenHelper;
import db.OpenHelperListener;

import events.Event;

import handlers.ComponentFactory;

import interop.AnalyticsInterop;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.EncoderSettings;
import json.JsonEncoder;

import listeners.EventCallback;

import encoding.EncodingConfig;

import persistence.EventStore;

import requests.Transport;

import serialization.EncodingException;

import sqlite.NoBackupOpenHelper;

import tokens.TokenCallback;

import transport.TransportConfig;

public final class CrashlyticsAdapter implements ComponentFactory, Continuation, SuccessContinuation, registry.ComponentFactory, U2, Hf.a_2, D, fg, Jc, OnApplyWindowInsetsListener, OnSuccessListener, IUnityAdsTokenListener, OpenHelperListener, guard.Callback {
    /**
     * Selects the branch in the switching methods; the values handled are 0, 2, 4, 5, 6, 9, 10,
     * 12, 17 and 22, and any other value falls to each method's default branch.
     */
    public final int kind;
    /**
     * Cast afresh by every method to the type that method and kind expect; it is never reassigned
     * after construction.
     */
    public final Object target;

    public CrashlyticsAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 builds FirebaseCrashlytics from the container's app, installations API, three
     * providers and three ExecutorService instances looked up by keys held in the registrar. Kind
     * 6 delegates to the NDK registrar. Any other kind returns target unchanged as the component.
     */
    @Override
    public final Object create(Coordinator container) {
        switch(this.kind) {
            case 4: {
                CrashlyticsRegistrar registrar = (CrashlyticsRegistrar)this.target;
                // The start time is taken right before init, so elapsed covers only that call and
                // not the container lookups made earlier.
                long startTime = System.currentTimeMillis();
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.init(((FirebaseApp)container.get(FirebaseApp.class)), ((FirebaseInstallationsApi)container.get(FirebaseInstallationsApi.class)), container.getProvider(CrashlyticsNativeComponent.class), container.getProvider(AnalyticsEventListener.class), container.getProvider(AnalyticsInterop.class), ((ExecutorService)container.get(registrar.a)), ((ExecutorService)container.get(registrar.b)), ((ExecutorService)container.get(registrar.c)));
                long elapsed = System.currentTimeMillis() - startTime;
                // Logs only past 16 ms: 20 ms is reported, exactly 16 ms is not.
                if(elapsed > 16L) {
                    String message = "Initializing Crashlytics blocked main for " + elapsed + " ms";
                    if(Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                }
                return crashlytics;
            }
            case 6: {
                return CrashlyticsNdkRegistrar.a(((CrashlyticsNdkRegistrar)this.target), container);
            }
            default: {
                return this.target;
            }
        }
    }

    /**
     * Kind 0 stores the provided native component in the holder. Every other kind treats target as
     * a RolloutStateUpdater and subscribes it to Remote Config rollout state.
     */
    @Override
    public final void registerComponent(Provider provider) {
        switch(this.kind) {
            case 0: {
                NativeComponentHolder holder = (NativeComponentHolder)this.target;
                if(Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                holder.component.set(((CrashlyticsNativeComponent)provider.get()));
                return;
            }
            default: {
                RolloutStateUpdater updater = (RolloutStateUpdater)this.target;
                RolloutsStateSubscriptionsHandler subscriptionsHandler = ((RemoteConfigComponent)((AnalyticsInterop)provider.get())).remoteConfig().getRolloutsStateSubscriptionsHandler();
                // The updater joins the handler's subscriber set first. A listener then runs on
                // the handler's executor when the handler's task succeeds, and it receives both
                // the task and the updater.
                subscriptionsHandler.d.add(updater);
                Task task = subscriptionsHandler.a.c();
                task.addOnSuccessListener(subscriptionsHandler.c, new SubscriptionListener(2, subscriptionsHandler, task, updater));
                if(Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
            }
        }
    }

    /**
     * Kind 22 clears the dropped-event table and stamps the metrics upload time. Every other kind
     * sends each event returned by the EventStore for EventFilter(8) through the holder's
     * transport.
     */
    @Override
    public final Object flushEvents() {
        switch(this.kind) {
            case 22: {
                EventStore eventStore = (EventStore)((d_2)this.target).j;
                SQLiteDatabase database = eventStore.openDatabase();
                // Both statements share one transaction. If either throws,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
                // The return inside try still runs finally, so the success path commits.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timer's current time is concatenated into the SQL text as a number, not
                    // bound as a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.timer.currentTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
            default: {
                EventStoreHolder holder = (EventStoreHolder)this.target;
                // Each event goes to the transport as soon as it is read, with the same fixed
                // arguments 1 and false.
                for(Event event: (Iterable<Event>)((EventStore)holder.store).execute(new EventFilter(8))) {
                    ((Transport)holder.transport).send(event, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void cancel() {
        Q5.b((ScheduledFuture)this.target);
    }

    /**
     * Takes the database name and callback from fields e and f of the configuration. A null or
     * empty name is passed to EventFilter.fail, and if that call returns, this method returns
     * null.
     */
    @Override
    public final OpenHelper createOpenHelper(jx0 configuration) {
        Context context = (Context)this.target;
        String name = (String)configuration.e;
        n_2 callback = (n_2)configuration.f;
        if(name != null && name.length() != 0) {
            // Both boolean flags are always true for helpers created here.
            return new NoBackupOpenHelper(context, name, callback, true, true);
        }
        EventFilter.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return AndroidWebViewContainer.b(((AndroidWebViewContainer)this.target), view, insets);
    }

    /**
     * Opens a POST connection, streams the body as gzip JSON, then reads the status. It returns a
     * t7_2 holding the status code, an optional redirect URL and a parsed long (0 when nothing is
     * parsed).
     */
    public final t7_2 sendRequest(Transport request) throws IOException {
        TransportConfig config = (TransportConfig)this.target;
        URL url = (URL)request.url;
        String requestTag = com.google.android.gms.internal.play_billing.v1_2.o("CctTransportBackend");
        if(Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
        // config.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the code below and
        // come back to the caller with their Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // Declares gzip because the body below is written through a GZIPOutputStream.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String)request.apiKey;
        // The key header is sent only when an API key is present; a null key sends no header at
        // all.
        if(apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Try-with-resources closes the gzip stream before the raw output stream, so the gzip
        // trailer is written and the body is complete before the status is read.
        try(OutputStream outputStream = connection.getOutputStream();
            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            EncodingConfig encoding = config.encoding;
            LogRequest body = (LogRequest)request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderSettings settings = (EncoderSettings)encoding.settings;
            JsonEncoder encoder = new JsonEncoder(writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues);
            encoder.encode(body);
            encoder.finishEncoding();
            // Pushes the writer's buffered characters into the gzip stream. The writer itself is
            // never closed; closing the gzip stream finishes the body.
            encoder.writer.flush();
        }
        catch(ConnectException | UnknownHostException connectException) {
            com.google.android.gms.internal.play_billing.v1_2.j("CctTransportBackend", "Couldn\'t open connection, returning with 500", connectException);
            return new t7_2(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        }
        catch(EncodingException | IOException encodingException) {
            com.google.android.gms.internal.play_billing.v1_2.j("CctTransportBackend", "Couldn\'t encode request, returning with 400", encodingException);
            return new t7_2(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // This call sits outside any try, so an IOException while reading the status propagates to
        // the caller.
        int responseCode = connection.getResponseCode();
        String statusTag = com.google.android.gms.internal.play_billing.v1_2.o("CctTransportBackend");
        if(Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        com.google.android.gms.internal.play_billing.v1_2.i(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        com.google.android.gms.internal.play_billing.v1_2.i(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // For example, a 307 with a Location header yields t7_2(307, that URL, 0). If Location is
        // absent, new URL throws MalformedURLException and it propagates.
        boolean redirect = responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307;
        if(redirect) {
            String location = connection.getHeaderField("Location");
            return new t7_2(responseCode, new URL(location), 0L);
        }
        // Any other non-200 code, such as 404 or 308, returns that code with no URL and 0.
        if(responseCode != HttpURLConnection.HTTP_OK) {
            return new t7_2(responseCode, null, 0L);
        }
        try(InputStream inputStream = connection.getInputStream();
            InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // The parsed value becomes the third field, next to the 200 code.
            return new t7_2(responseCode, null, LogResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).value);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        AndroidAppSetIdDataSource.a((TokenCallback)this.target, result);
    }

    @Override
    public final void onUnityAdsTokenReady(String token) {
        UnityAdsAdapter.b((BiddingDataCallback)this.target, token);
    }

    /**
     * Kind 2 passes target and the completed task to FirebaseRemoteConfig.e. Kind 5 counts down
     * the latch without inspecting the task. Kind 17 runs the Runnable and returns an
     * already-completed task with a null result. Other kinds return the Task from the Callable and
     * let its exception propagate.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch(this.kind) {
            case 2: {
                return FirebaseRemoteConfig.e(((Task)this.target), task);
            }
            case 5: {
                ((CountDownLatch)this.target).countDown();
                return null;
            }
            case 17: {
                ((Runnable)this.target).run();
                return Tasks.forResult(null);
            }
            default: {
                return (Task)((Callable)this.target).call();
            }
        }
    }

    /**
     * Ignores the success result and returns an already-completed task holding the target
     * FetchResponse.
     */
    @Override
    public final Task then(Object result) {
        return Tasks.forResult(((ConfigFetchHandler.FetchResponse)this.target));
    }

    @Override
    public final S2 a_6(boolean flag) {
        return Ea.b((Ea)this.target, flag);
    }

    /**
     * Kind 10 hands the callback to gg.d with target as b_2. Every other kind hands it to gg.f
     * with target as a Handler.
     */
    @Override
    public final void a(EventCallback callback) {
        switch(this.kind) {
            case 10: {
                gg.d((com.ironsource.environment.thread.b_2)this.target, callback);
                return;
            }
            default: {
                gg.f((Handler)this.target, callback);
            }
        }
    }

    @Override
    public final void a(boolean flag) {
        o9.b((o9)this.target, flag);
    }

    /**
     * Kind 9 routes to S2.l and kind 12 to kc.l. Every other kind routes to u6_2.c, each time with
     * target cast to that class.
     */
    @Override
    public final A a(B request, H listener) {
        switch(this.kind) {
            case 9: {
                return S2.l((S2)this.target, request, listener);
            }
            case 12: {
                return kc.l((kc)this.target, request, listener);
            }
            default: {
                return u6_2.c((u6_2)this.target, request, listener);
            }
        }
    }
}
