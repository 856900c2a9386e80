// Stand-in for Google Play services' client API (com.google.android.gms.common.api).
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.g;
import com.google.android.gms.common.internal.h_2;
import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi {
    private final Context context;
    private final Api api;
    private final Api.ApiOptions options;
    private Api.Client client;

    /**
     * The Settings are ignored; in the SDK they carry the looper and exception mapper for calls.
     */
    public GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    public Task doRead(TaskApiCall call) {
        return run(call);
    }

    public Task doWrite(TaskApiCall call) {
        return run(call);
    }

    public Task doBestEffortWrite(TaskApiCall call) {
        return run(call);
    }

    protected h_2 createClientSettingsBuilder() {
        return new h_2();
    }

    public Api.ApiOptions getApiOptions() {
        return options;
    }

    private synchronized Api.Client client() {
        if (client == null) {
            createClientSettingsBuilder();
            client = api.builder.buildClient(context, context.getMainLooper(), new i_2(), options, null, null);
            // Binds in-process to the stand-in service named by the API; with none, getService() reports the client as not connected.
            if (client instanceof g) {
                ((g) client).connect(context, PlayServices.bind(api.name));
            }
        }
        return client;
    }

    // Calls run on the caller's thread; anything the call throws fails its task.
    private Task run(TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.doExecute(client(), source);
        } catch (Exception e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        public Settings() {
        }
    }
}
