// Stand-in for Google Play services' client API (com.google.android.gms.common.api).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.i_2;

public final class Api {
    final String name;
    final AbstractClientBuilder builder;

    /**
     * Ignores the key and checks nothing; the Play services constructor rejects a null builder or
     * key.
     */
    public Api(String name, AbstractClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
    }

    public abstract static class AbstractClientBuilder {
        public AbstractClientBuilder() {
        }

        public Client buildClient(Context context, Looper looper, i_2 settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        interface HasOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }

        interface NotRequiredOptions extends ApiOptions {
        }

        interface Optional extends HasOptions, NotRequiredOptions {
        }
    }

    public interface Client {
    }

    public static final class ClientKey {
        public ClientKey() {
        }
    }
}
