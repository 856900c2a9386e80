/*
 * One class serves many unrelated callbacks: an int kind plus three untyped slots, filled by
 * whichever constructor is used, decide what each method reads. Server-side upload results update
 * a status holder and wake waiters, and batch upload results delete or retry a queued batch.
 * Remote calls send exposure notification or nearby requests, and a finished sign-in task builds
 * the games client and drains queued calls. Other methods encode messages, call socket methods by
 * reflection, measure layout widgets, gate usage telemetry and build an upload scheduler. Each
 * method casts the slots to its own expected types, so instance and method must match.
 */
package app.games;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import assetpacks.ContextHolder;
import assetpacks.DeferredTask;

import callbacks.CallbackDispatcher;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.games.zzh;
import com.google.android.gms.games.zzi;
import com.google.android.gms.internal.ads.g3_2;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeyFileProvider;
import com.google.android.gms.nearby.exposurenotification.ExposureConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import encoders.BaseEncoder;
import encoders.EncoderMissingException;
import encoders.MessageEncoder;

import encoding.StreamEncoderContext;

import app.support.Provider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocket;

import measurement.AppMetadata;
import measurement.BatchUploadCallback;
import modules.ContextModule;
import measurement.MeasurementDatabase;
import measurement.MeasurementFlags;
import app.measurement.EventLog;
import app.measurement.TaskHost;
import measurement.NetworkMonitor;
import measurement.QueuedBatch;
import measurement.ServiceClient;
import measurement.SgtmUpload;
import measurement.SgtmUploadCallback;
import measurement.UploadManager;
import measurement.UploadStatus;
import measurement.UploadStatusUpdate;

import measurer.MeasureCallback;

import measuring.MeasureSpec;

import messages.EncodableMessage;

import nearby.ExposureNotificationGmsClient;
import nearby.ExposureNotificationServiceProxy;
import nearby.KeyFileSupplierWrapper;
import nearby.ClosingStatusCallback;
import nearby.ListenerWrapper;
import nearby.NearbyClient;
import nearby.NearbyServiceProxy;
import nearby.ProvideDiagnosisKeysParams;
import nearby.ResultListenerStub;
import nearby.SendMessageParams;
import nearby.StatusCallback;
import nearby.TaskResultListener;

import signin.GamesSignInOptions;

import telemetry.TelemetryClient;

import persistence.EventStore;
import uploads.SchedulerConfig;
import uploads.UploadJobScheduler;

import widgets.Widget;
import widgets.WidgetContainer;

public final class GamesTaskHandler implements OnCompleteListener, RemoteCall, SgtmUploadCallback, BatchUploadCallback, Provider {
    public static GamesTaskHandler instance;
    /**
     * Chooses the branch in accept (2, 3, 4, 5, anything else) and in onBatchUploadComplete (14 or
     * anything else); the dedicated constructors fix it at 12, 7 or 9.
     */
    public final int kind;
    /**
     * The three slots hold different types per use, for example the task host, telemetry client
     * and last-report time for kind 12, or the app id, batch and upload manager for batch uploads.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the usage-telemetry reporter read by maybeReportUsage; the timestamp starts at -1,
     * which that method treats as never reported, so its first call sends a report.
     */
    public GamesTaskHandler(Context context, TaskHost service) {
        this.kind = 12;
        this.tertiary = new AtomicLong(-1L);
        com.google.android.gms.common.internal.v_2 telemetryOptions =
                new com.google.android.gms.common.internal.v_2("measurement:api");
        this.secondary = new TelemetryClient(context, TelemetryClient.API, telemetryOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.primary = service;
    }

    public GamesTaskHandler(GoogleApi googleApi, Object primary, Object secondary, Object tertiary, int kind) {

        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;

    }

    public GamesTaskHandler(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The stored order differs from the argument order: appId goes to primary, batch to secondary
     * and the manager to tertiary. For kind 14 batch is an ArrayList; for other kinds it is a
     * QueuedBatch.
     */
    public GamesTaskHandler(UploadManager uploadManager, String appId, Object batch, int kind) {
        this.kind = kind;
        this.primary = appId;
        this.secondary = batch;
        this.tertiary = uploadManager;
    }

    public GamesTaskHandler() {

        this.kind = 7;
    }

    /**
     * Layout helper: primary is the reusable list filled by collectMatchConstraintWidgets,
     * secondary the MeasureSpec shared by every measureWidget call, tertiary the container laid
     * out by solveWithSize.
     */
    public GamesTaskHandler(WidgetContainer container) {
        this.kind = 9;
        this.primary = new ArrayList<>();
        this.secondary = new MeasureSpec();
        this.tertiary = container;
    }

    @Override
    public void onUploadComplete(int status, Throwable error, byte[] response) {
        measurement.TriggerRegistrar component = (measurement.TriggerRegistrar) primary;
        component.checkOnWorker();
        SgtmUpload upload = (SgtmUpload) tertiary;
        UploadStatus uploadStatus;
        // Only 200, 204 and 304 with no exception count as success; a 200 that arrives together
        // with an exception is treated as a failure.
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            EventLog logger = ((TaskHost) component.host).eventLog;
            TaskHost.ensureInitialized(logger);
            logger.verbose.logWithArg(upload.rowId, "[sgtm] Upload succeeded for row_id");
            uploadStatus = UploadStatus.SUCCESS;
        } else {
            EventLog logger = ((TaskHost) component.host).eventLog;
            TaskHost.ensureInitialized(logger);
            logger.error.logWithThreeArgs("[sgtm] Upload failed for row_id. response, exception", upload.rowId, status, error);
            // response codes listed in the flag lead to a backoff instead of a failure
            if (Arrays.asList(((String) MeasurementFlags.SGTM_BACKOFF_RESPONSE_CODES.get(null)).split(",")).contains(String.valueOf(status))) {
                // For instance, if the flag held "429,503", status 503 gives BACKOFF and 404 gives
                // FAILURE; matching is on whole comma-separated entries, so an entry "50" would
                // not match 503.
                uploadStatus = UploadStatus.BACKOFF;
            } else {
                uploadStatus = UploadStatus.FAILURE;
            }
        }
        AtomicReference statusHolder = (AtomicReference) secondary;
        ServiceClient serviceClient = ((TaskHost) component.host).getServiceClient();
        long rowId = upload.rowId;
        // The update carries the numeric code of the chosen status with the row id and the
        // upload's timestamp, and it is sent only after the service client's worker-thread and
        // initialization checks.
        UploadStatusUpdate update = new UploadStatusUpdate(uploadStatus.code, rowId, upload.timestamp);
        serviceClient.checkOnWorkerThread();
        serviceClient.checkInitialized();
        AppMetadata appMetadata = serviceClient.getAppMetadata(true);
        serviceClient.runOnService(new DeferredTask(20, serviceClient, appMetadata, update));
        EventLog logger = ((TaskHost) component.host).eventLog;
        TaskHost.ensureInitialized(logger);
        logger.verbose.logWithArgs(rowId, uploadStatus, "[sgtm] Updated status for row_id");
        // Setting and notifying inside the monitor lets a thread waiting on this same holder wake
        // and read the new status; calling notifyAll without holding the lock would throw
        // IllegalMonitorStateException.
        synchronized (statusHolder) {
            statusHolder.set(uploadStatus);
            statusHolder.notifyAll();
        }
    }

    @Override
    public void accept(Object client, Object completionSource) {

        switch (kind) {
            // Kind 2 supplies keys through a wrapped provider rather than open files, and the
            // StatusCallback completes the task when the service reports back.
            case 2: {

                ExposureConfiguration configuration = (ExposureConfiguration) primary;
                DiagnosisKeyFileProvider keyFileProvider = (DiagnosisKeyFileProvider) secondary;
                String token = (String) tertiary;
                ExposureNotificationGmsClient gmsClient = (ExposureNotificationGmsClient) client;
                TaskCompletionSource source = (TaskCompletionSource) completionSource;
                ExposureNotificationServiceProxy service = (ExposureNotificationServiceProxy) gmsClient.getService();
                ProvideDiagnosisKeysParams params = new ProvideDiagnosisKeysParams();
                params.configuration = configuration;
                params.keyFileSupplier = new KeyFileSupplierWrapper(keyFileProvider);
                params.callback = new StatusCallback(source);
                params.token = token;
                Parcel parcel = service.obtainParcel();
                ParcelUtils.writeParcelable(parcel, params);
                // A one-way transaction returns without waiting for the service, so this method
                // finishes before the task is completed.
                service.transactOneWay(5, parcel);
                return;

            }
            case 3: {
                List keyFiles = (List) primary;
                ExposureConfiguration configuration = (ExposureConfiguration) secondary;
                String token = (String) tertiary;
                ExposureNotificationGmsClient gmsClient = (ExposureNotificationGmsClient) client;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
                ArrayList fileDescriptorsForFiles = new ArrayList(keyFiles.size());
                try {
                    for (Object keyFile : keyFiles) {
                        // The first missing file ends the loop, no transaction is sent, the files
                        // opened before it are closed, and the task fails with status 39506 and
                        // the exception message.
                        fileDescriptorsForFiles.add(ParcelFileDescriptor.open((File) keyFile, ParcelFileDescriptor.MODE_READ_ONLY));
                    }
                    ExposureNotificationServiceProxy service = (ExposureNotificationServiceProxy) gmsClient.getService();
                    ProvideDiagnosisKeysParams params = new ProvideDiagnosisKeysParams();
                    params.keyFiles = fileDescriptorsForFiles;
                    params.configuration = configuration;
                    // The callback gets the same descriptor list, in the order the files were
                    // given, so those descriptors are closed when the service's result arrives.
                    params.callback = new ClosingStatusCallback(fileDescriptorsForFiles, taskCompletionSource);
                    params.token = token;
                    Parcel parcel = service.obtainParcel();
                    ParcelUtils.writeParcelable(parcel, params);
                    service.transactOneWay(5, parcel);
                } catch (FileNotFoundException e) {
                    new ClosingStatusCallback(fileDescriptorsForFiles, taskCompletionSource).onResult(new Status(39506, e.getMessage()));
                }
                return;
            }
            // Kind 4 adds the wrapped listener to the client's listener list before sending, and
            // the same wrapper instance goes into the params.
            case 4: {

                byte[] message = (byte[]) primary;
                String deviceId = (String) secondary;
                ListenerHolder listener = (ListenerHolder) tertiary;
                NearbyClient nearbyClient = (NearbyClient) client;
                TaskCompletionSource source = (TaskCompletionSource) completionSource;
                TaskResultListener resultListener = new TaskResultListener(source);
                // getClass() here only dereferences the client, raising NullPointerException if it
                // is null.
                nearbyClient.getClass();

                ListenerWrapper listenerWrapper = new ListenerWrapper(listener);
                nearbyClient.listeners.add(listenerWrapper);

                NearbyServiceProxy service = (NearbyServiceProxy) nearbyClient.getService();
                SendMessageParams params = new SendMessageParams();
                params.resultListener = new ResultListenerStub(resultListener);
                params.message = message;
                params.deviceId = deviceId;
                params.listener = listenerWrapper;
                service.sendMessage(params);

                return;
            }
            // Kind 5 passes the endpoint id, name and listener holder to the client's connect,
            // with a listener that completes the task.
            case 5: {
                String endpointId = (String) primary;
                String connectionName = (String) secondary;

                ListenerHolder listener = (ListenerHolder) tertiary;

                NearbyClient nearbyClient = (NearbyClient) client;
                TaskCompletionSource source = (TaskCompletionSource) completionSource;
                nearbyClient.connect(new TaskResultListener(source), endpointId, connectionName, listener);
                return;
            }
            // Every kind other than 2 to 5 starts discovery and expects a service id, a listener
            // holder and discovery options in the three slots.
            default: {
                String serviceId = (String) primary;

                ListenerHolder listener = (ListenerHolder) secondary;
                DiscoveryOptions options = (DiscoveryOptions) tertiary;

                NearbyClient nearbyClient = (NearbyClient) client;
                TaskCompletionSource source = (TaskCompletionSource) completionSource;

                nearbyClient.startDiscovery(new TaskResultListener(source), serviceId, listener, options);

                return;
            }
        }
    }

    @Override
    public void onBatchUploadComplete(String uploadUrl, int status, Throwable error, byte[] response, Map headers) {
        switch (this.kind) {
            case 14:
                ((UploadManager) this.tertiary).onUploadResponse(true, status, error, response, (String) this.primary, (ArrayList) this.secondary, headers);
                return;


            default:
                long batchId = ((QueuedBatch) this.secondary).id;
                UploadManager uploadManager = (UploadManager) tertiary;
                final String packageName = (String) primary;

                uploadManager.getWorker().checkOnWorkerThread();
                uploadManager.ensureInitialized();
                try {
                    // A missing body becomes empty so the failure log below can still decode it.
                    if (response == null) {
                        response = new byte[0];
                    }
                    // Unlike the server-side upload path, 304 is not a success here; only 200 or
                    // 204 with no exception deletes the batch.
                    if ((status == 200 || status == 204) && error == null) {
                        MeasurementDatabase database = uploadManager.database;
                        UploadManager.checkRegistered(database);
                        database.deleteQueuedBatch(batchId);
                        uploadManager.getLogger().verbose.logWithArgs(packageName, status, "Successfully uploaded batch from upload queue. appId, status");
                        NetworkMonitor network = uploadManager.network;
                        UploadManager.checkRegistered(network);
                        // While online and more batches remain queued for this app, uploading
                        // continues at once; otherwise the next upload is scheduled.
                        if (network.isNetworkConnected()) {
                            MeasurementDatabase queueDatabase = uploadManager.database;
                            UploadManager.checkRegistered(queueDatabase);
                            if (queueDatabase.hasQueuedBatches(packageName)) {
                                uploadManager.uploadQueuedBatches(packageName);
                                return;
                            }
                        }
                        uploadManager.scheduleNextUpload();
                        return;
                    }
                    String body = new String(response, StandardCharsets.UTF_8);
                    // At most the first 32 characters are kept: a 100-character body is cut to 32,
                    // a 10-character one stays whole. When an exception exists it is logged
                    // instead of the body.
                    body = body.substring(0, Math.min(32, body.length()));
                    uploadManager.getLogger().warning.logWithThreeArgs("Network upload failed. Will retry later. appId, status, error", packageName, status,
                            error == null ? body : error);
                    MeasurementDatabase database = uploadManager.database;
                    UploadManager.checkRegistered(database);
                    database.incrementRetryCount(batchId);
                    uploadManager.scheduleNextUpload();
                } finally {
                    uploadManager.uploadInProgress = false;
                    uploadManager.processPendingWork();
                }
        }
    }


    /**
     * Encodes one message into the stream: primary and secondary are HashMaps and tertiary a
     * MessageEncoder, all handed to the encoding context. The encoder for EncodableMessage is
     * looked up by class in primary, and a missing entry raises EncoderMissingException.
     */
    public void encodeTo(EncodableMessage message, ByteArrayOutputStream byteArrayOutputStream) throws IOException {

        HashMap objectEncoders;
        StreamEncoderContext context = new StreamEncoderContext(byteArrayOutputStream, objectEncoders = (HashMap) this.primary, (HashMap) this.secondary, (MessageEncoder) this.tertiary);
        BaseEncoder encoder = (MessageEncoder) objectEncoders.get(EncodableMessage.class);
        if (null != encoder) {
            encoder.encode(message, context);
        } else {
            throw new EncoderMissingException((new StringBuilder("No encoder for ")).append(EncodableMessage.class).toString());
        }
    }

    /**
     * Looks up a public method named by secondary with the parameter types in tertiary. It returns
     * null when the method is absent, not public, or its return type is not assignable to primary;
     * a null primary accepts any return type. For example, with primary String.class a method
     * returning Object gives null, while one returning String is returned.
     */
    public Method findMethod(Class clazz) {

        Method method;

        String name = (String) secondary;
        Class[] types = (Class[]) tertiary;

        try {
            // getMethod also finds inherited public methods, so a method declared on a superclass
            // of the socket's class qualifies.
            method = clazz.getMethod(name, types);
            if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                method = null;
            }
        } catch (NoSuchMethodException ignored) {
            method = null;
        }

        if (method != null) {
            Class returnType = (Class) primary;
            if (returnType != null && !returnType.isAssignableFrom(method.getReturnType())) {
                return null;
            }
        }

        return method;
    }

    /**
     * Calls a method that must exist: a missing one raises AssertionError naming the method and
     * the socket. If the call throws, the InvocationTargetException itself is rethrown unchecked
     * through sneakyThrow rather than its cause.
     */
    public Object invokeMethod(SSLSocket socket, Object... args) {

        Method method = findMethod(socket.getClass());

        if (method == null) {
            throw new AssertionError((new StringBuilder("Method ")).append((String) secondary).append(" not supported for object ").append(socket).toString());
        }

        try {
            return method.invoke(socket, args);
        } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError((new StringBuilder()).append("Unexpectedly could not call: ").append(method).toString());
            error.initCause(e);
            throw error;
        } catch (InvocationTargetException e) {
            throw GamesTaskHandler.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Calls an optional method: a missing method or an IllegalAccessException is silently ignored.
     * An exception thrown by the method is unwrapped and rethrown if it is a RuntimeException;
     * anything else, such as a checked exception or an Error, becomes the cause of an
     * AssertionError.
     */
    public void invokeOptional(SSLSocket socket, Object... args) {
        try {
            Method method = findMethod(socket.getClass());
            if (method == null) {
                return;
            }
            try {
                method.invoke(socket, args);
            } catch (IllegalAccessException ignored) {
            }
        } catch (InvocationTargetException e) {
            Throwable throwable = e.getTargetException();
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(throwable);
            throw error;
        }
    }

    /**
     * Fills the shared MeasureSpec from the widget, lets the callback measure it, and copies the
     * measured size and baseline back onto the widget. The return value is the callback's
     * solver-pass request, since the flag is reset to false before the call.
     */
    public boolean measureWidget(int strategy, Widget widget, MeasureCallback callback) {
        MeasureSpec spec = (MeasureSpec) secondary;
        int[] behaviours = widget.dimensionBehaviours;
        int[] matchConstraintDefaults = widget.matchConstraintDefaults;
        spec.horizontalBehaviour = behaviours[0];
        spec.verticalBehaviour = behaviours[1];
        spec.width = widget.getWidth();
        spec.height = widget.getHeight();
        spec.needsSolverPass = false;
        spec.strategy = strategy;
        // Behaviour 3 with a positive ratio and a match-constraint default of 4 is passed on as
        // behaviour 1; for example horizontal behaviour 3, ratio 1.5 and default 4 gives 1, while
        // ratio 0 leaves it at 3.
        boolean horizontalMatch = spec.horizontalBehaviour == 3;
        boolean verticalMatch = spec.verticalBehaviour == 3;
        boolean horizontalUsesRatio = horizontalMatch && widget.dimensionRatio > 0.0F;
        boolean verticalUsesRatio = verticalMatch && widget.dimensionRatio > 0.0F;
        if (horizontalUsesRatio && matchConstraintDefaults[0] == 4) {
            spec.horizontalBehaviour = 1;
        }
        if (verticalUsesRatio && matchConstraintDefaults[1] == 4) {
            spec.verticalBehaviour = 1;
        }
        callback.measure(widget, spec);
        widget.setWidth(spec.measuredWidth);
        widget.setHeight(spec.measuredHeight);
        widget.hasBaseline = spec.measuredHasBaseline;
        widget.baselineDistance = spec.measuredBaseline;
        // the baseline flag is finally derived from the measured baseline distance
        widget.hasBaseline = widget.baselineDistance > 0;
        // The strategy is reset to 0 once measuring ends; each call sets it again before invoking
        // the callback.
        spec.strategy = 0;
        return spec.needsSolverPass;
    }

    /**
     * Applies the given size with the container's minimums zeroed, then restores them with
     * negatives clamped to 0, so a saved minWidth of -5 comes back as 0 and 40 stays 40. Finally
     * it runs a layout pass on the container in tertiary, which need not be the argument.
     */
    public void solveWithSize(WidgetContainer container, int pass, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        WidgetContainer target = (WidgetContainer) this.tertiary;
        target.pass = pass;
        target.layout();
    }

    /**
     * Refills the list in primary with every child that has behaviour 3 in either dimension, in
     * child order, and flags the container's dependency graph for rebuild even when no child
     * matched.
     */
    public void collectMatchConstraintWidgets(WidgetContainer container) {
        ArrayList matchWidgets = (ArrayList) primary;
        matchWidgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) container.children.get(i);
            int[] behaviours = widget.dimensionBehaviours;
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                matchWidgets.add(widget);
            }
        }
        container.dependencyGraph.needsRebuild = true;
    }

    /**
     * Sends a usage record with the status, latency and time range to the telemetry client in
     * secondary, guarded by the timestamp in tertiary. This method does not update the timestamp;
     * the failure listener receives this handler and the current time. Synchronization makes
     * concurrent callers run the check one at a time.
     */
    public synchronized void maybeReportUsage(final int statusCode, final int latencyMillis, final long startTimeMillis,
                                              final long endTimeMillis) {

        ((TaskHost) primary).clock.getClass();
        long now = SystemClock.elapsedRealtime();

        // Times come from elapsedRealtime, so wall-clock changes do not affect the check; with a
        // stored 1,000,000 ms and now 2,900,000 ms, the gap of 1,900,000 exceeds 1,800,000 and a
        // report is sent.
        AtomicLong lastTimestamp = (AtomicLong) tertiary;

        // report only when no timestamp is recorded or the recorded one is older than 30 minutes
        if (lastTimestamp.get() == -1L || now - lastTimestamp.get() > 1800000L) {
            ((TelemetryClient) secondary)
                    .log(new com.google.android.gms.common.internal.t_2(0,
                            Arrays.asList(new com.google.android.gms.common.internal.q_2[]{new com.google.android.gms.common.internal.q_2(36301,
                                    statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, latencyMillis)})))
                    .addOnFailureListener(new g3_2(this, now));
        }
    }

    @Override
    public void onComplete(Task task) {

        GamesApiManager manager = (GamesApiManager) primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) secondary;

        SignInStepResult signInStepResult = (SignInStepResult) tertiary;

        StepResolutionResult previousStepResolutionResult = signInStepResult.previousStepResolutionResult;

        // Whether this step followed an earlier resolution is passed to each finishSignIn call.
        boolean hasPreviousResolution = previousStepResolutionResult != null;

        if (!task.isSuccessful()) {

            Exception exception = task.getException();

            GamesUtils.checkNotNull(exception);

            String tag = GamesUtils.tag("GamesApiManager");

            if (Log.isLoggable((String) GamesUtils.logTag.a, Log.DEBUG)) {

                Log.d(tag, "Authentication task failed", exception);
            }

            manager.finishSignIn(taskCompletionSource, signInStepResult.signInType, null, false, hasPreviousResolution);

            return;
        }

        RunTokenResult runTokenResult = (RunTokenResult) task.getResult();

        // A result like this can come from TaskCompletionAdapter kind 4, which turns an
        // ApiException into a result carrying its status, so the status's resolution can be
        // offered here.
        if (!runTokenResult.status.isSuccess()) {

            GamesUtils.logDebug("GamesApiManager", "Failed to authenticate: ".concat(String.valueOf(runTokenResult)));

            manager.finishSignIn(taskCompletionSource, signInStepResult.signInType, runTokenResult.status.getResolution(), true, hasPreviousResolution);
            return;
        }

        String gameRunToken = runTokenResult.gameRunToken;

        if (gameRunToken == null) {

            GamesUtils.logWarning("GamesApiManager", "Unexpected state: game run token absent");

            manager.finishSignIn(taskCompletionSource, signInStepResult.signInType, null, false, hasPreviousResolution);
            return;
        }

        GamesUtils.logDebug("GamesApiManager", "Successfully authenticated");

        n0_2.e("Must be called on the main thread.");

        // The games options carry a fixed number, the run token and sign-in options whose three
        // fields are set true; the client below is created on the application context with them.
        zzh optionsBuilder = zzi.zza();
        optionsBuilder.zza(2101523);
        optionsBuilder.zzb(gameRunToken);

        com.google.android.gms.internal.ads.g6_2 signInOptionsBuilder = new com.google.android.gms.internal.ads.g6_2();
        signInOptionsBuilder.a = true;
        signInOptionsBuilder.b = true;
        signInOptionsBuilder.c = true;
        optionsBuilder.zzc(new GamesSignInOptions(signInOptionsBuilder));

        zzi gamesOptions = optionsBuilder.zzd();

        Application application = manager.application;
        GamesClient gamesClient = new GamesClient(application, GamesClient.API, gamesOptions, GoogleApi.Settings.DEFAULT_SETTINGS);

        // The client is stored before the state is set to authenticated and before any queued call
        // runs.
        manager.gamesClient.set(gamesClient);
        manager.authState.set(AuthState.AUTHENTICATED);

        // trySetResult leaves an already completed source untouched instead of throwing.
        taskCompletionSource.trySetResult(Boolean.TRUE);

        // Each queued call runs once against the new client and is removed through the iterator,
        // so the list is changed without a ConcurrentModificationException; each task's completion
        // goes to a CallbackDispatcher on CallbackExecutor.INSTANCE.
        Iterator iter = manager.pendingCalls.iterator();
        while (iter.hasNext()) {

            TaskHolder pendingCall = (TaskHolder) iter.next();

            Task callTask = pendingCall.request.execute(gamesClient);

            CallbackDispatcher completeListener = new CallbackDispatcher(pendingCall, 17);

            callTask.addOnCompleteListener(CallbackExecutor.INSTANCE, completeListener);

            iter.remove();
        }
    }

    @Override
    public Object get() {

        Object eventStore = ((Provider) this.primary).get();
        SchedulerConfig schedulerConfig = (SchedulerConfig) ((Provider) this.secondary).get();
        Context context = ((ContextHolder) ((ContextModule) this.tertiary).holder).context;
        return new UploadJobScheduler((EventStore) eventStore, schedulerConfig, context);
    }

    // rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T at run time, so the original throwable is thrown as
        // is; callers choose RuntimeException for T, so no throws clause is needed.
        throw (T) thrown;
    }
}
