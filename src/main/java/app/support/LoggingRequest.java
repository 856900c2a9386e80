/*
 * Packs many small behaviours around one string field, tag, chosen by kind. It logs to the
 * PlayCore log tag with tag as prefix, builds Google API write calls whose accept sends tag to a
 * remote service in a Parcel transaction, and registers listeners under tag. It also builds
 * Crashlytics settings requests using tag as the URL, joins items using tag as a separator, and
 * starts a HandlerThread named by tag. execute(GoogleApi) creates a new instance of kind 8 or 9
 * whose accept later does the transaction. The static helpers use no instance state.
 */
package app.support;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.ironsource.ki;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import app.common.ValueProvider;
import app.core.Component;
import app.games.GamesApiCall;
import app.games.ParcelUtils;
import app.logging.CrashLogger;
import app.games.GameServiceProxy;
import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;
import app.remote.ActionRequest;
import app.remote.ActionResultCallback;
import app.remote.CallRequest;
import app.remote.CallResultCallback;
import app.remote.CallbackHolder;
import app.remote.ClientCallback;
import app.remote.ClientOperation;
import app.remote.ListenerClient;
import app.remote.ListenerService;
import app.remote.NameRequest;
import app.remote.QueryRequest;
import app.remote.QueryResultCallback;
import app.remote.RemoteClient;
import app.remote.RemoteProxy;
import app.remote.RemoteService;
import app.remote.RequestOwner;
import app.requests.HttpRequest;
import app.responses.HttpResponse;
import app.settings.SettingsRequest;
import app.text.StringUtil;
import app.util.Errors;

public final class LoggingRequest implements ValueProvider, GamesApiCall, RemoteCall, ClientOperation, ClientCallback {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Not always set: the int-only constructor leaves it null for every kind except 15, and the
     * methods that use it then receive null.
     */
    public String tag;

    /**
     * The component is not stored; only the tag is kept, with kind fixed at 4.
     */
    public LoggingRequest(String tag, Component component) {
        this.kind = 4;
        this.tag = tag;
    }

    /**
     * The owner is ignored; the instance keeps only the tag and the given kind.
     */
    public LoggingRequest(RequestOwner owner, String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    public LoggingRequest(int kind) {
        this.kind = kind;
        switch (kind) {
            // Only kind 15 gets a tag, made of the process ids and a fixed name; all other kinds
            // leave tag null.
            case 15:
                StringBuilder sb = new StringBuilder("UID: [");
                sb.append(Process.myUid());
                sb.append("]  PID: [");
                sb.append(Process.myPid());
                sb.append("] ");
                this.tag = sb.toString().concat("PhoneskyVerificationUtils");
                return;
            default:
                return;
        }
    }

    /**
     * The flag is ignored. execute(GoogleApi) uses this form to build the kind 8 and 9 instances
     * that carry out the call.
     */
    public LoggingRequest(int kind, String tag, boolean flag) {
        this.kind = kind;
        this.tag = tag;
    }

    /**
     * All three branches build the same prefix. With uid 10123, pid 4567 and tag "X", the tag
     * becomes "UID: [10123]  PID: [4567] X".
     */
    public LoggingRequest(String tag, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                StringBuilder sb = new StringBuilder("UID: [");
                sb.append(Process.myUid());
                sb.append("]  PID: [");
                sb.append(Process.myPid());
                sb.append("] ");
                this.tag = sb.toString().concat(tag);
                return;
            case 17:
                StringBuilder sb2 = new StringBuilder("UID: [");
                sb2.append(Process.myUid());
                sb2.append("]  PID: [");
                sb2.append(Process.myPid());
                sb2.append("] ");
                this.tag = sb2.toString().concat(tag);
                return;
            default:
                StringBuilder sb3 = new StringBuilder("UID: [");
                sb3.append(Process.myUid());
                sb3.append("]  PID: [");
                sb3.append(Process.myPid());
                sb3.append("] ");
                this.tag = sb3.toString().concat(tag);
                return;
        }
    }

    @Override
    public Task execute(GoogleApi googleApi) {
        // Kind 6 produces a kind 9 runner with method key 6694, whose accept transacts code 5023.
        // Any other kind produces a kind 8 runner with key 6695, which transacts 5024.
        switch (this.kind) {
            case 6:
                return googleApi.doWrite(TaskApiCall.builder().run(new LoggingRequest(9, this.tag, false)).setMethodKey(6694).build());
            default:
                return googleApi.doWrite(TaskApiCall.builder().run(new LoggingRequest(8, this.tag, false)).setMethodKey(6695).build());
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        switch (this.kind) {
            // Kinds 8 and 9 differ only in the transaction code. Without a completion source, a
            // null binder is written, so the service still gets the fields in the same order.
            case 8: {
                TaskCompletionSource source = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                TaskResultBinder callback = null;
                if (source != null) {
                    callback = new TaskResultBinder(source, 5);
                }
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    z2_2 info = gamesClient.session.info;
                    IBinder binder = (IBinder) info.g;
                    Bundle extras = info.a();
                    // The order matters to the reader on the other side: result callback, tag,
                    // session binder, then session extras.
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeString(tag);
                    parcel.writeStrongBinder(binder);
                    ParcelUtils.writeBundle(parcel, extras);
                    service.transact(5024, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                    return;
                }
            }
            case 9: {
                TaskCompletionSource source = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                TaskResultBinder callback = null;
                if (source != null) {
                    callback = new TaskResultBinder(source, 5);
                }
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    z2_2 info = gamesClient.session.info;
                    IBinder binder = (IBinder) info.g;
                    Bundle extras = info.a();
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeString(tag);
                    parcel.writeStrongBinder(binder);
                    ParcelUtils.writeBundle(parcel, extras);
                    service.transact(5023, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.zza(source, e);
                    return;
                }
            }
            // Kinds 10 and 11 and the default differ only in the request type, its result callback
            // and the code: CallRequest uses 8, QueryRequest 13, ActionRequest 7. The completion
            // is cast without a null check.
            case 10: {
                com.google.android.gms.common.internal.g remoteClient = (RemoteClient) client;
                CallResultCallback callback = new CallResultCallback((TaskCompletionSource) completion);
                RemoteProxy service = (RemoteService) remoteClient.getService();
                CallRequest request = new CallRequest();
                request.callback = callback;
                request.name = tag;
                Parcel parcel = service.obtainParcel();
                ParcelUtils.writeParcelable(parcel, request);
                service.transact(8, parcel);
                return;
            }
            case 11: {
                com.google.android.gms.common.internal.g remoteClient = (RemoteClient) client;
                QueryResultCallback callback = new QueryResultCallback((TaskCompletionSource) completion);
                RemoteProxy service = (RemoteService) remoteClient.getService();
                QueryRequest request = new QueryRequest();
                request.callback = callback;
                request.name = tag;
                Parcel parcel = service.obtainParcel();
                ParcelUtils.writeParcelable(parcel, request);
                service.transact(13, parcel);
                return;
            }
            default: {
                com.google.android.gms.common.internal.g remoteClient = (RemoteClient) client;
                ActionResultCallback callback = new ActionResultCallback((TaskCompletionSource) completion);
                RemoteProxy service = (RemoteService) remoteClient.getService();
                ActionRequest request = new ActionRequest();
                request.callback = callback;
                request.name = tag;
                Parcel parcel = service.obtainParcel();
                ParcelUtils.writeParcelable(parcel, request);
                service.transact(7, parcel);
                return;
            }
        }
    }

    @Override
    public void execute(ListenerClient listenerClient, CallbackHolder holder) {
        listenerClient.register(holder, tag);
    }

    @Override
    public void execute(ListenerClient listenerClient) {
        RemoteProxy service = (ListenerService) listenerClient.getService();
        NameRequest request = new NameRequest();
        request.name = tag;
        Parcel parcel = service.obtainParcel();
        ParcelUtils.writeParcelable(parcel, request);
        service.transactOneway(2009, parcel);
    }

    /**
     * Headers that come through putHeader are left out when their value is null. The client type
     * and Accept headers are always set.
     */
    public static void addCrashlyticsHeaders(HttpRequest request, SettingsRequest settings) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.googleAppId);
        HashMap headers = (HashMap) request.headers;
        headers.put("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", CrashlyticsCore.getVersion());
        headers.put("Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settings.osBuildVersion);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.osDisplayVersion);
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", settings.installIdProvider.getInstallIds().crashlyticsInstallId);
    }

    /**
     * source is stored as its decimal string. instance is added only when instanceId is neither
     * null nor empty, so the map has three or four entries.
     */
    public static HashMap buildAppInfoMap(SettingsRequest settings) {
        HashMap map = new HashMap();
        map.put("build_version", settings.buildVersion);
        map.put("display_version", settings.displayVersion);
        map.put("source", Integer.toString(settings.source));
        String instanceId = settings.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            map.put("instance", instanceId);
        }
        return map;
    }

    /**
     * Formatting happens only when there are arguments, so a format with '%' and no arguments
     * passes through unchanged. For "a %d" with argument "x", formatting fails and the text
     * becomes "a %d [x]". The text is then combined with prefix and " : " by ki.w.
     */
    public static String formatLogMessage(String prefix, String format, Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(format), e);
                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return ki.w(prefix, " : ", format);
    }

    /**
     * Same steps and result as formatLogMessage.
     */
    public static String formatLogMessageWithPrefix(String prefix, String format, Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(format), e);
                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return ki.w(prefix, " : ", format);
    }

    /**
     * Same steps and result as formatLogMessage.
     */
    public static String formatLogMessageWithTag(String prefix, String format, Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(format), e);
                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return ki.w(prefix, " : ", format);
    }

    /**
     * Each log method checks Log.isLoggable for the PlayCore tag at its level first, so no
     * formatting is done when that level is off.
     */
    public void logDebug(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatLogMessage(this.tag, format, args));
        }
    }

    public void logDebugWithPrefix(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatLogMessageWithTag(this.tag, format, args));
        }
    }

    public void logError(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", formatLogMessage(this.tag, format, args));
        }
    }

    public void logErrorWithException(Exception exc, String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", formatLogMessage(this.tag, format, args), exc);
        }
    }

    public void logInfo(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatLogMessage(this.tag, format, args));
        }
    }

    /**
     * Kind 3 logs at WARN through formatLogMessageWithPrefix; every other kind logs at INFO
     * through formatLogMessageWithTag.
     */
    public void logInfoOrWarning(String format, Object... args) {
        switch (this.kind) {
            case 3:
                if (Log.isLoggable("PlayCore", Log.WARN)) {
                    Log.w("PlayCore", formatLogMessageWithPrefix(this.tag, format, args));
                }
                return;
            default:
                if (Log.isLoggable("PlayCore", Log.INFO)) {
                    Log.i("PlayCore", formatLogMessageWithTag(this.tag, format, args));
                }
                return;
        }
    }

    public void logInfoWithPrefix(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatLogMessageWithPrefix(this.tag, format, args));
        }
    }

    public void logRemoteError(RemoteException remoteException, String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", formatLogMessageWithTag(this.tag, format, args), remoteException);
        }
    }

    public void logWarning(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatLogMessage(this.tag, format, args));
        }
    }

    /**
     * The message is not formatted, so '%' characters in it are printed as they are.
     */
    public void logWarningMessage(String message) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", this.tag + " : " + message);
        }
    }

    /**
     * A null value leaves any existing header with that name untouched instead of removing it or
     * storing null.
     */
    public static void putHeader(HttpRequest request, String name, String value) {
        if (value != null) {
            ((HashMap) request.headers).put(name, value);
        }
    }

    // Appends the iterator's items to the builder, separated by the tag.
    public void appendJoined(StringBuilder builder, Iterator iterator) {
        // tag goes only between items: with items "a", "b", "c" and tag ", " the builder gets "a,
        // b, c". An empty iterator appends nothing, and a null item throws NullPointerException.
        // The IOException catch is there because the builder is used as an Appendable.
        try {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Objects.requireNonNull(next);
                ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append(this.tag);
                    Object following = iterator.next();
                    Objects.requireNonNull(following);
                    ((Appendable) builder).append(following instanceof CharSequence ? (CharSequence) following : following.toString());
                }
            }
        } catch (IOException e) {
            Errors.rethrow(e);
        }
    }

    public HttpRequest createRequest(HashMap map) {
        // tag is used as the request URL. The User-Agent includes the Crashlytics SDK version, and
        // a fixed developer token header is added.
        HttpRequest request = new HttpRequest(tag, map);
        String userAgent = "Crashlytics Android SDK/" + CrashlyticsCore.getVersion();
        HashMap headers = (HashMap) request.headers;
        headers.put("User-Agent", userAgent);
        headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
        return request;
    }

    public JSONObject parseSettingsResponse(HttpResponse response) {
        String url = this.tag;
        int code = response.code;
        CrashLogger logger = CrashLogger.INSTANCE;
        logger.debug("Settings response code was: " + code);
        // Only 200, 201, 202 and 203 are read as success. For example, 204 or 404 skips parsing,
        // logs the failure with the URL and returns null.
        if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED || code == HttpURLConnection.HTTP_ACCEPTED || code == HttpURLConnection.HTTP_NOT_AUTHORITATIVE) {
            String body = response.body;
            // A body that is not valid JSON is logged with the URL and the full body, then treated
            // as no settings by returning null.
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                logger.error("Failed to parse settings JSON from ".concat(url), e);
                logger.error("Settings response " + body, null);
                return null;
            }
        }
        String message = "Settings request failed; (status: " + code + ") from " + url;
        // This failure goes straight to Log.e under FirebaseCrashlytics, but only when the
        // CrashLogger allows ERROR.
        if (logger.isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, null);
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 16 has a custom form, built from '<', tag and '>'; other kinds use
            // Object's default.
            case 16:
                return StringUtil.appendAndClose(new StringBuilder("<"), this.tag, '>');
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Each call starts a new thread named by tag at background priority. It runs until its
        // looper is quit.
        HandlerThread handlerThread = new HandlerThread(this.tag, Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper, which waits until the looper exists; the
        // returned Handler posts to that thread.
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
