/*
 * GoogleApi for the games connect service. connect wraps a sign-in step in a task call under the
 * fixed method key 6737 and submits it. The static block builds the shared API descriptor once,
 * when the class loads.
 */
package app.games;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.PendingCall;

public final class GamesConnectApi extends GoogleApi {
    public final Task connect(SignInStepResult signInStepResult, boolean autoResolve) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.run(new PendingCall(this, signInStepResult, 18, false));
        builder.setMethodKey(6737);
        builder.setAutoResolveMissingFeatures(autoResolve);
        TaskApiCall call = builder.build();
        // autoResolve both asks the framework to resolve missing features and selects doWrite;
        // without it the call goes through doBestEffortWrite.
        if (autoResolve) {
            return doWrite(call);
        }
        return doBestEffortWrite(call);
    }

    public GamesConnectApi(Context context, Api api, Api.ApiOptions apiOptions, Settings settings) {
        super(context, api, apiOptions, settings);
    }

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        Api.AbstractClientBuilder clientBuilder = new GamesConnectClientBuilder();
        API = new Api("GamesConnect.API", clientBuilder, clientKey);
    }

    public static final Api API;
}
