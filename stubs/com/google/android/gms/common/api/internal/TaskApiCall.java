// Stand-in for Google Play services' client API internals (com.google.android.gms.common.api.internal).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskApiCall {
    private RemoteCall call;
    // Read by the service connection once it checks features and reports method keys.
    private int methodKey;
    private boolean autoResolveMissingFeatures = true;
    private Feature[] features;

    public TaskApiCall() {
    }

    public static Builder builder() {
        return new Builder();
    }

    // Runs the call against the connected client; GoogleApi fails the task if this throws.
    public void doExecute(Object client, TaskCompletionSource source) throws RemoteException {
        call.accept(client, source);
    }

    public static class Builder {
        private final TaskApiCall built = new TaskApiCall();

        public Builder() {
        }

        public Builder run(RemoteCall call) {
            built.call = call;
            return this;
        }

        public Builder setMethodKey(int key) {
            built.methodKey = key;
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean autoResolve) {
            built.autoResolveMissingFeatures = autoResolve;
            return this;
        }

        public Builder setFeatures(Feature... features) {
            built.features = features;
            return this;
        }

        public TaskApiCall build() {
            if (built.call == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return built;
        }
    }
}
