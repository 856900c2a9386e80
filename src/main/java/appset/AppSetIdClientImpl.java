/*
 * Asks the Play services App Set service for this app's ID through the GoogleApi machinery. The
 * Api entry builds a bare client, and getAppSetIdInfo wraps that client's service binder in a
 * ServiceProxy. The request carries the package name and a callback binder. The service answers on
 * that binder, which settles the task's completion source. The returned task therefore completes
 * only when the callback arrives, not when the send returns.
 */
package appset;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import app.games.ParcelUtils;
import app.support.ServiceProxy;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// App-scoped ID, kept by the Play services App Set service for each app.
public class AppSetIdClientImpl extends GoogleApi {
    public static final Api API = new Api("AppSet.API", new Api.AbstractClientBuilder() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, i_2 settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            return new g() {
            };
        }
    }, new Api.ClientKey());
    private final Context context;

    public AppSetIdClientImpl(Context context, GoogleApiAvailabilityLight availability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
        this.context = context;
    }

    // The request names this app; the service answers transaction 1 with a Status, the id and its scope.
    public Task getAppSetIdInfo() {
        // doRead runs the lambda once the client is connected and hands it the client and the
        // task's completion source.
        return doRead(TaskApiCall.builder().run((client, source) -> {
            ServiceProxy service = new ServiceProxy((IBinder) ((g) client).getService(), "appset.IAppSetService", 0);
            Parcel parcel = service.obtainParcel();
            parcel.writeString(context.getPackageName());
            // Parcels are read by position, so the arguments go in this order: package name first,
            // then the callback binder.
            parcel.writeStrongBinder(new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    // Rejects any call whose data lacks the callback interface token.
                    data.enforceInterface("appset.IAppSetIdCallback");
                    Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                    // On success the id and its scope follow the Status in the parcel, and are
                    // read in that order as a String and an Integer.
                    if (status.isSuccess()) {
                        ((TaskCompletionSource) source).setResult(new AppSetIdInfo((String) data.readValue(null), (Integer) data.readValue(null)));
                    } else {
                        // A failed Status fails the task with an API exception instead of giving a
                        // result.
                        TaskUtil.setResultOrApiException(status, (TaskCompletionSource) source);
                    }
                    return true;
                }
            });
            // A blocking send that only checks that the service accepted the request; the answer
            // itself arrives later on the callback binder.
            service.transactNoReply(1, parcel);
        }).build());
    }
}
