/*
 * Lets one class play many small callback, factory and data-access roles, one role per instance,
 * chosen by the integer kind. Each constructor fills kind and the two untyped slots target and
 * extra, and each method casts those slots to the types its role expects. A method called on an
 * instance built for another role therefore fails with a ClassCastException, or misbehaves. The
 * roles cover starting UWB ranging or registering a nearby endpoint listener, reading dependent
 * work spec ids from Room, publishing operation state, running an async callable at most once,
 * parsing ConstraintSet XML, queuing work start and stop, building session and store objects, and
 * completion clean-up.
 */
package app.multi;

import assetpacks.ContextHolder;
import assetpacks.StartWorkTask;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import androidx.activity.QueuedTask;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.ads.sl0;
import com.google.android.gms.internal.ads.we0;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.uwb.RangingParameters;
import com.google.android.gms.nearby.uwb.UwbComplexChannel;
import com.google.android.gms.nearby.uwb.UwbDevice;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.PendingCall;

import status.OperationState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import appset.AppSetIdClientImpl;
import appset.AppSetIdStore;

import operation.FailureState;
import operation.SuccessState;
import operation.Operation;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import workimpl.WorkProcessor;
import workimpl.WorkToken;

import app.games.GamesApiCall;
import app.games.RecallApiClient;

import nearby.StartRangingRequest;
import nearby.NfcDispatcher;
import nearby.UwbServiceProxy;
import nearby.AddressParcel;
import nearby.UwbClientImpl;
import nearby.ComplexChannelParcel;
import nearby.StatusCallback;
import nearby.NearbyClient;
import nearby.RangingListener;
import nearby.DeviceParcel;
import nearby.TaskResultListener;
import nearby.DiscoveryClient;
import nearby.RangingParams;
import app.games.ParcelUtils;

import ads.render.RunState;
import ads.render.RunGuard;
import ads.render.CancelledFuture;
import ads.render.AsyncCallable;

import modules.ContextModule;
import modules.RequestHandler;

import dao.InsertAdapter;
import dao.LookupDao;

import futures.ResultFuture;

import sessions.SessionHandler;
import sessions.SessionStore;

import constraints.Constraint;
import constraints.ConstraintSet;
import constraints.CustomAttributes;

/**
 * The instance's role is fixed at construction because kind is final, while target and extra stay
 * public and mutable; callers must pair each method with the constructor that filled the slots
 * with matching types.
 */
public class TaskDispatcher implements inject.Factory, OnCompleteListener, AppSetIdClient, Operation, SuccessContinuation, GamesApiCall, RemoteCall, OnSuccessListener, AsyncCallable, dao.DependencyDao, LookupDao, factories.SessionHandlerFactory, workscheduling.WorkLauncher {
    // Selects which of the implemented behaviours this instance serves.
    public final int kind;
    /**
     * Holds the main object a role acts on, such as the database, processor, live data, run guard
     * or client; its type depends on kind and the constructor used.
     */
    public Object target;
    /**
     * Holds the second collaborator a role needs, such as an executor, future, SparseArray,
     * listener or options; the one-argument constructors may leave target null.
     */
    public Object extra;

    /**
     * Kind 3 constructor: builds an AppSetIdClientImpl for the context and pairs it with the
     * process-wide AppSetIdStore, which is created lazily on first use.
     */
    public TaskDispatcher(Context context) {
        this.kind = 3;
        AppSetIdClientImpl client = new AppSetIdClientImpl(context, GoogleApiAvailabilityLight.getInstance());
        this.target = client;
        AppSetIdStore store;
        // Locking on the class object means that concurrent constructors create only one store;
        // the store gets the application context, so it is not tied to the lifetime of the
        // caller's context.
        synchronized (AppSetIdStore.class) {
            Preconditions.checkNotNull(context, "Context must not be null");
            if (AppSetIdStore.instance == null) {
                AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext());
            }
            store = AppSetIdStore.instance;
        }
        this.extra = store;
    }

    @Override 
    public Task execute(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new PendingCall((Snapshot) this.target, (SnapshotMetadataChange) this.extra, 17, false)).setMethodKey(6722).build());
    }

    @Override 
    public void accept(Object client, Object result) {
        switch (this.kind) {
            case 10:
                String endpointId = (String) this.target;
                ListenerHolder listenerHolder = (ListenerHolder) this.extra;
                NearbyClient nearbyClient = (NearbyClient) client;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) result;
                // Wrapping the completion source lets the remote side settle the caller's Task
                // through the listener passed to register.
                TaskResultListener resultListener = new TaskResultListener(taskCompletionSource);
                nearbyClient.register(resultListener, endpointId, listenerHolder);
                
                break;
            default:
                // Converts the public RangingParameters into the parcel-ready RangingParams and
                // StartRangingRequest, then sends the request to the service in one binder
                // transaction with code 1005.
                RangingParameters rangingParameters = (RangingParameters) this.target;
                RangingListener uwbRangingListener = (RangingListener) this.extra;
                UwbClientImpl uwbClient = (UwbClientImpl) client;
                TaskCompletionSource source = (TaskCompletionSource) result;
                UwbServiceProxy service = (UwbServiceProxy) uwbClient.getService();
                StartRangingRequest rangingRequest = new StartRangingRequest();
                RangingParams sessionConfig = new RangingParams();
                sessionConfig.sessionId = rangingParameters.getSessionId();
                sessionConfig.configId = rangingParameters.getUwbConfigId();
                sessionConfig.rangingUpdateRate = rangingParameters.getRangingUpdateRate();
                // The array length equals the number of peers, so with three peers it has length 3
                // and the loop fills slots 0, 1 and 2 in iteration order through the counter i.
                DeviceParcel[] peerDevices = new DeviceParcel[rangingParameters.getPeerDevices().isEmpty() ? 0 : rangingParameters.getPeerDevices().size()];
                int i = 0;
                for (UwbDevice uwbDevice : rangingParameters.getPeerDevices()) {
                    DeviceParcel peerDevice = new DeviceParcel();
                    AddressParcel addressParcel = new AddressParcel();
                    // Only the raw address bytes of each UwbDevice are copied; no other device
                    // field reaches the parcel.
                    addressParcel.bytes = uwbDevice.getAddress().getAddress();
                    peerDevice.address = addressParcel;
                    peerDevices[i] = peerDevice;
                    i++;
                }
                sessionConfig.peerDevices = peerDevices;
                byte[] sessionKeyInfo = rangingParameters.getSessionKeyInfo();
                // Session key info is optional: when it is null the field keeps whatever
                // RangingParams starts with.
                if (sessionKeyInfo != null) {
                    sessionConfig.sessionKeyInfo = sessionKeyInfo;
                }
                UwbComplexChannel complexChannel = rangingParameters.getComplexChannel();
                // The complex channel is optional as well, and when present only its channel and
                // preamble index are copied.
                if (complexChannel != null) {
                    ComplexChannelParcel channelParcel = new ComplexChannelParcel();
                    channelParcel.channel = complexChannel.getChannel();
                    channelParcel.preambleIndex = complexChannel.getPreambleIndex();
                    sessionConfig.complexChannel = channelParcel;
                }
                rangingRequest.parameters = sessionConfig;
                rangingRequest.listener = uwbRangingListener;
                // The StatusCallback wraps the completion source, so the service's status reply
                // settles the caller's Task, while the caller's ranging listener travels inside
                // the same request.
                rangingRequest.callback = new StatusCallback(source);

                // The request has to be written into the parcel before transact sends it;
                // reversing these steps would send an empty parcel.
                Parcel parcel = service.obtainParcel();
                ParcelUtils.writeParcelable(parcel, rangingRequest);
                service.transact(1005, parcel);
                
                return;
        }
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals id. A null id
     * binds SQL NULL, and prerequisite_id = NULL is never true in SQL, so that call returns an
     * empty list.
     */
    public ArrayList getDependentWorkSpecIds(String id) {
        final RoomDatabase __db = (WorkDatabase_Impl) this.target;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Room's guard against running this blocking query inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        // The finally block closes the cursor and releases the statement even when reading a row
        // throws, so neither leaks on failure.
        try {
            // Capacity comes from the row count, and a NULL column is kept as a null list entry
            // instead of being skipped, so the list size always equals the row count.
            final ArrayList _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Publishes a new state. The state is written into the LiveData's pending slot, and a dispatch
     * to the main thread is scheduled only when the slot held the unset marker. Success or failure
     * also settles the ResultFuture in extra.
     */
    public void setState(OperationState state) {
        ResultFuture future;
        MutableLiveData liveData;
        boolean postNeeded;
        

        liveData = (MutableLiveData) this.target;
        synchronized (liveData.a) {
            // Testing the marker and writing the state under the same lock lets only one of
            // several racing callers post. For example, the first call finds the marker and posts;
            // a second call before the dispatch runs finds the first state, only overwrites it,
            // and observers receive the latest value.
            postNeeded = liveData.f == LiveData.k_3;
            liveData.f = state;
        }



        // Post to the main thread only when no earlier value was still pending.
        if (postNeeded) {
            executor.AppContainer appContainer = executor.AppContainer.getInstance();
            QueuedTask task = liveData.j;

            executor.MainThreadExecutor mainExecutor = appContainer.delegate;
            // Double-checked lazy creation: the unlocked test skips the lock once the handler
            // exists, and the test repeated under the lock stops two threads from each creating
            // one.
            if (mainExecutor.mainHandler == null) {
              synchronized (mainExecutor.lock) {
                if (mainExecutor.mainHandler == null) {
                  mainExecutor.mainHandler = executor.MainThreadExecutor.createAsyncHandler(Looper.getMainLooper());
                }
              }
            }
            mainExecutor.mainHandler.post(task);
        }
        // States other than SuccessState and FailureState reach only the LiveData and leave the
        // future as it is; a failure hands the future the throwable carried by FailureState.
        if (state instanceof SuccessState) {
          future = (ResultFuture) this.extra;
          future.set(state);
        } else if (state instanceof FailureState) {
          future = (ResultFuture) this.extra;
          future.setException(((FailureState) state).throwable);
        }
    }

    @Override 
    public ListenableFuture call() {
        // RunGuard is used through its AtomicReference type, and its value moves from NOT_RUN to
        // STARTED through a single atomic step.
        AtomicReference atomicReference = (RunGuard) this.target;

        // Only the first call runs the wrapped callable.
        if (!atomicReference.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledFuture cancelled = CancelledFuture.INSTANCE;
            // Losing callers get the shared cancelled future, or a fresh CancelledFuture when the
            // shared instance is null.
            return (cancelled != null) ? cancelled : new CancelledFuture();
        }
        // Whatever the wrapped callable throws reaches the caller, and the guard stays STARTED, so
        // the callable never runs again through this instance.
        return ((AsyncCallable) this.extra).call();
    }

    // Reads the first "id" attribute, parses the following tags into a constraint set and stores it under that id.
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        
        ConstraintSet constraintSet = new ConstraintSet();
        int count = parser.getAttributeCount();
        // A value of -1 means that no id has been resolved yet.
        int id = -1;
        for (int i = 0; i < count; i++) {
            String attribute = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);

            // Attributes other than id are skipped; the first id attribute starts the parse, and
            // the return after storing means that later attributes are never read.
            if (attribute == null || value == null || !"id".equals(attribute)) {
                continue;
            }
            // For a value such as "@+id/header", the text after the slash is looked up as an id
            // resource in the app's package; Android returns 0 for an unknown name, and 0 is kept
            // because it is not -1.
            if (value.contains("/")) {
                id = context.getResources().getIdentifier(value.substring(value.indexOf('/') + 1), "id", context.getPackageName());
            }
            // For a value without a slash, the first character is dropped and the rest parsed as
            // an integer, so "#12" gives 12. A non-numeric rest throws NumberFormatException,
            // which the catch clauses below do not handle; a one-character value only logs, and
            // the set is later stored under -1.
            if (id == -1) {
                if (value.length() > 1) {
                    id = Integer.parseInt(value.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                // Parsing begins at the parser's current event instead of advancing first, so the
                // start tag the caller is on is processed too.
                int eventType = parser.getEventType();
                Constraint constraint = null;

                // Parsing starts from the parser's current event, so the parser must sit on the
                // ConstraintSet start tag. The loop ends at that set's end tag or at END_DOCUMENT.
                loop: while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            parser.getName();
                            break;
                        case XmlPullParser.START_TAG:
                            String tagName = parser.getName();
                            switch (tagName) {
                                case "Constraint":
                                    // Constraint, Barrier and Guideline each open a new current
                                    // constraint with false as the last argument; Barrier then
                                    // sets helperType to 1 and Guideline sets isGuideline.
                                    constraint = ConstraintSet.createConstraint(context,
                                            Xml.asAttributeSet(parser),
                                            false
                                    );
                                    break;
                                case "Barrier":
                                    constraint = ConstraintSet.createConstraint(context,
                                            Xml.asAttributeSet(parser),
                                            false
                                    );
                                    constraint.layout.helperType = 1;
                                    break;
                                case "Guideline":
                                    constraint = ConstraintSet.createConstraint(context,
                                            Xml.asAttributeSet(parser),
                                            false
                                    );
                                    constraint.layout.isGuideline = true;
                                    break;
                                case "PropertySet":
                                    // Child tags apply to the currently open constraint; without
                                    // one, a RuntimeException carrying the parser's line number is
                                    // thrown, and it is not caught here, so it ends the whole
                                    // parse.
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.getLineNumber()
                                        );
                                    }
                                    constraint.propertySet.load(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Transform":
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.getLineNumber()
                                        );
                                    }
                                    constraint.transform.load(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Motion":
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.getLineNumber()
                                        );
                                    }
                                    constraint.motion.load(context, Xml.asAttributeSet(parser));
                                    break;
                                case "CustomAttribute":
                                case "CustomMethod":
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.getLineNumber()
                                        );
                                    }
                                    // Custom attributes and methods get the parser itself instead
                                    // of an AttributeSet, together with the constraint's custom
                                    // attribute collection.
                                    CustomAttributes.parse(context, parser, constraint.customAttributes);
                                    break;
                                case "Layout":
                                    if (constraint == null) {
                                        throw new RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.getLineNumber()
                                        );
                                    }
                                    constraint.layout.load(context, Xml.asAttributeSet(parser));
                                    break;
                                case "ConstraintOverride":
                                    // ConstraintOverride opens a constraint in the same way as
                                    // Constraint, except that it passes true to createConstraint.
                                    constraint = ConstraintSet.createConstraint(context,
                                            Xml.asAttributeSet(parser),
                                            true
                                    );
                                    break;
                                default:
                               
                                    break;
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // End tag names are lowercased with Locale.ROOT, so case differences
                            // still match and the result does not depend on the device locale.
                            switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                case "constraintset":
                                    break loop;
                                case "constraint":
                                case "guideline":
                                case "constraintoverride":
                                    // Closing a constraint, guideline or override stores the open
                                    // constraint under its viewId and clears it, so the next child
                                    // tag needs a new parent.
                                    constraintSet.constraints.put(
                                            constraint.viewId,
                                            constraint
                                    );
                                    constraint = null;
                                    break;
                                default:
                                 
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    // Moves to the next event; the loop also stops at END_DOCUMENT when no closing
                    // constraintset tag comes first.
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ((SparseArray) this.extra).put(id, constraintSet);
            return;
        }
    }

    public void postTask(WorkToken token, AppSetIdStore runtimeExtras) {
        // Bundles the processor in target with the token and runtime extras into a StartWorkTask
        // and hands it to the executor in extra; the work starts asynchronously, after this method
        // returns.
        StartWorkTask task = new StartWorkTask((WorkProcessor) this.target, token, runtimeExtras);
        ((threading.ExecutionContextProvider) this.extra).execute(task);
    }

    /**
     * Queues a we0 built from the processor, the token, false and the reason on the same executor
     * that postTask uses.
     */
    public void stopWork(WorkToken token, int reason) {
        // A null token is rejected before anything is queued.
        if (token == null) {
            throw new NullPointerException();
        }
        ((threading.ExecutionContextProvider) this.extra).execute(new we0((WorkProcessor) this.target, token, false, reason));
    }

    @Override 
    public Object get() {
        // Kind 7 (the games sign-in resolver's part) makes the connect API from the application and
        // the account options.
        if (this.kind == 7) {
            return new app.games.GamesConnectApi((Context) this.target, app.games.GamesConnectApi.API, (app.games.AccountOptions) this.extra, GoogleApi.Settings.DEFAULT_SETTINGS);
        }
        // Any kind other than 7 reads the context from the InstanceFactory and asks the Provider
        // for a store on every call, so each get returns a new StoreAccessor.
        Context context = (Context) ((di.InstanceFactory) this.target).instance;
        Object store = ((app.support.Provider) this.extra).get();
        return new StoreAccessor(context, (AppSetIdStore) store);
    }

    @Override 
    public Task getAppSetIdInfo() {
        return ((AppSetIdClientImpl) this.target).getAppSetIdInfo().continueWithTask(new continuations.TaskContinuation(this, 9));
    }

    @Override 
    public void onComplete(Task task) {
        pending.PendingTaskRegistry registry = (pending.PendingTaskRegistry) this.target;
        TaskCompletionSource source = (TaskCompletionSource) this.extra;
        synchronized (registry.lock) {
            registry.pendingSources.remove(source);
        }
    }

    @Override 
    public void onSuccess(Object result) {
        DiscoveryOptions discoveryOptions = (DiscoveryOptions) this.extra;
        if (discoveryOptions.zzE()) {
            NfcDispatcher nfcDispatcher = ((DiscoveryClient)this.target).nfcDispatcher;
            if (nfcDispatcher == null) {
                Log.d("NearbyConnections", "Discovery started with NFC requested, but there is no NfcDispatcher available. Discovery will continue over other mediums instead. To use NFC discovery, pass in an Activity when calling Nearby.getConnectionsClient().");
                return;
            }
            nfcDispatcher.discoveryActive = true;
            Log.d("NearbyConnections", "NFC discovery started.");
            nfcDispatcher.refresh();
        }
    }

    @Override 
    public Task then(Object result) {
        return ((RecallApiClient) this.target).doRead((TaskApiCall) this.extra);
    }

    @Override 
    
    
        public String toString() {
            StringBuilder sb;

            switch (this.kind) {
                case 6:
                    sb = new StringBuilder();
                    sb.append("[ ");
                    if (((solver.SolverVariable) this.target) != null) {
                        for (int i = 0; i < 9; i++) {
                            sb.append(((solver.SolverVariable) this.target).strengthVector[i]);
                            sb.append(" ");
                        }
                    }
                    sb.append("] ");
                    sb.append((solver.SolverVariable) this.target);
                    return sb.toString();
                case 13:
                    return ((AsyncCallable)(this.extra)).toString();
                default:
                    return super.toString();
            }
        }

    @Override 
    public Object createSessionHandler() {
        Context context = ((ContextHolder) ((ContextModule) this.target).holder).context;
        Object store = ((factories.SessionHandlerFactory) this.extra).createSessionHandler();
        return new SessionHandler(context, (SessionStore) store);
    }


    /**
     * General constructor: every slot is set straight from the arguments, so the caller chooses
     * the role and must pass matching types.
     */
    public TaskDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Sets kind, target and extra only; api is not stored.
     */
    public TaskDispatcher(GoogleApi api, Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Leaves target null, so only the roles that read extra alone can be used.
     */
    public TaskDispatcher(Object extra, int kind) {
        this.kind = kind;
        this.extra = extra;
    }

    /**
     * Leaves both slots null.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 17: keeps the handler in extra, registers a MeasurementListener bound to this instance
     * with the SDK, and then starts target as an empty HashSet.
     */
    public TaskDispatcher(AppMeasurementSdk appMeasurementSdk, sl0 handler) {
        this.kind = 17;
        this.extra = handler;
        appMeasurementSdk.a(new analytics.MeasurementListener(this, 0));
        this.target = new HashSet();
    }

    /**
     * Kind 15 keeps the string in target and the request handler in extra.
     */
    public TaskDispatcher(RequestHandler handler, String str) {
        this.kind = 15;
        this.target = str;
        this.extra = handler;
    }

    /**
     * The database goes into target in both branches; kind 19 gets an InsertAdapter built with 3,
     * and every other kind one built with 0.
     */
    public TaskDispatcher(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.target = database;
                this.extra = new InsertAdapter(database, 3);
                return;
            default:
                this.target = database;
                this.extra = new InsertAdapter(database, 0);
        }
    }

    /**
     * Kind 4: a fresh LiveData and future, with IN_PROGRESS published right away, so observers can
     * see a state before any result arrives.
     */
    public TaskDispatcher() {
        this.kind = 4;
        this.target = new MutableLiveData();
        this.extra = new ResultFuture();
        setState(Operation.IN_PROGRESS);
     }

    /**
     * Both arguments are checked for null before any field is written, so a failed construction
     * throws before any slot is filled.
     */
    public TaskDispatcher(WorkProcessor processor, threading.ExecutionContextProvider taskExecutor) {
        this.kind = 5;
        if (processor == null) throw new NullPointerException();
        if (taskExecutor == null) throw new NullPointerException();
        this.target = processor;
        this.extra = taskExecutor;
    }
}
