/*
 * Client for a telemetry service reached through Google Play services. The static API pairs the
 * name ClientTelemetry.API with a builder that makes a bare client. log wraps one payload in a
 * best-effort write task, which gets the client's service binder, writes the payload into a parcel
 * and sends it as transaction 1.
 */
package telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import app.games.ParcelUtils;
import app.support.ServiceProxy;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TelemetryClient extends GoogleApi {
    public static final Api API = new Api("ClientTelemetry.API", new Api.AbstractClientBuilder() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, i_2 settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            // The client is an empty anonymous subclass of g and adds nothing to it.
            return new g() {
            };
        }
    }, new Api.ClientKey());

    public TelemetryClient(Context context, Api api, v_2 options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    // Telemetry is best effort: the data goes one-way and the task succeeds once it is sent.
    public Task log(t_2 data) {
        return doBestEffortWrite(TaskApiCall.builder().run((client, source) -> {
            // The raw binder is wrapped with the interface descriptor string; the remote side must
            // expect exactly this string.
            ServiceProxy service = new ServiceProxy((IBinder) ((g) client).getService(), "telemetry.ITelemetryService", 0);
            Parcel parcel = service.obtainParcel();
            ParcelUtils.writeParcelable(parcel, data);
            // Because no reply is awaited, the task result is set right after sending, with null
            // as its value.
            service.transactOneway(1, parcel);
            ((TaskCompletionSource) source).setResult(null);
        }).build());
    }
}
