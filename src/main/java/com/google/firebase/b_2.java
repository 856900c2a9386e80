package com.google.firebase;

import android.os.Parcel;

import app.support.ServiceProxy;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.internal.ads.xr1;
import com.google.android.gms.internal.measurement.de;
import com.google.android.gms.internal.measurement.pa;
import com.google.android.gms.internal.measurement.rb;
import com.google.android.gms.internal.measurement.vd;
import com.google.android.gms.internal.measurement.wd;
import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.games.GamesApiCall;
import app.games.ParcelUtils;

import app.games.GameServiceProxy;
import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Each instance is one operation, chosen by a. app() wraps a copy with a paired code in a read
 * call. accept() sends that code's service transaction, with b written as an int flag.
 */
public final class b_2
        implements wd, GamesApiCall, RemoteCall {
    public final int a;
    /**
     * Left false by the one-argument constructor; only the two-argument constructor sets it.
     */
    public boolean b;

    public b_2(boolean other, int i) {
        this.a = i;
        this.b = other;
    }

    public b_2(int i) {
        this.a = i;
    }

    /**
     * Maps this code to the code accept() handles and to a method key, and carries b over. For
     * example, an a of 8 builds an inner instance with an a of 7 under key 6727. Any code other
     * than 5, 8, 10, 12 or 14 becomes 15 with key 6720.
     */
    @Override
    public Task execute(GoogleApi api) {
        int version = this.a;
        int length;
        switch (version) {
            case 5:
                {
                    length = 6693;
                    return api.doRead(TaskApiCall.builder().run(new b_2(this.b, 6)).setMethodKey(length).build());
                }
            case 8:
                {
                    length = 6727;
                    return api.doRead(TaskApiCall.builder().run(new b_2(this.b, 7)).setMethodKey(length).build());
                }
            case 10:
                {
                    length = 6702;
                    return api.doRead(TaskApiCall.builder().run(new b_2(this.b, 9)).setMethodKey(length).build());
                }
            case 12:
                {
                    length = 6708;
                    return api.doRead(TaskApiCall.builder().run(new b_2(this.b, 11)).setMethodKey(length).build());
                }
            case 14:
                {
                    length = 6710;
                    return api.doRead(TaskApiCall.builder().run(new b_2(this.b, 13)).setMethodKey(length).build());
                }
            default:
                {
                    length = 6720;
                    return api.doRead(TaskApiCall.builder().run(new b_2(this.b, 15)).setMethodKey(length).build());
                }
        }
    }

    /**
     * client must be a GamesClient and completion a TaskCompletionSource, or the casts
     * throw ClassCastException. Every branch writes the callback binder first and the flag after
     * it. A Parcel is read in the order it was written, so this order must match what the service
     * reads. Only SecurityException is passed to GamesStatusUtils.zza with the completion source.
     * Any other exception from getService or sendTransaction reaches the caller.
     */
    @Override
    public void accept(
            Object client,
            Object completion) {
        switch (this.a) {
            case 6: {
                int enabled = this.b ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                // Throws NullPointerException when client is null, before any service call.
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 6);
                    Parcel parcel = service.obtainParcel();
                    int flags = ParcelUtils.MARKER;
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(6001, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 7: {
                int enabled = this.b ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                // This is the only branch that calls ensureReady before getService.
                gamesClient.session.ensureReady();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 9);
                    Parcel parcel = service.obtainParcel();
                    int flags = ParcelUtils.MARKER;
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(12016, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 9: {
                int enabled = this.b ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 13);
                    Parcel parcel = service.obtainParcel();
                    int flags = ParcelUtils.MARKER;
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(6503, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 11: {
                int enabled = this.b ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 1);
                    Parcel parcel = service.obtainParcel();
                    int flags = ParcelUtils.MARKER;
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(17001, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 13: {
                int enabled = this.b ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 2);
                    Parcel parcel = service.obtainParcel();
                    int flags = ParcelUtils.MARKER;
                    parcel.writeStrongBinder(callback);
                    // Only this branch writes a null string between the binder and the flag, so
                    // its layout differs from the others.
                    parcel.writeString(null);
                    parcel.writeInt(enabled);
                    service.transactNoReply(13006, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            // Reached for 15 and for any code without its own case, so an unknown code still sends
            // transaction 12002.
            default: {
                int enabled = this.b ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 0);
                    Parcel parcel = service.obtainParcel();
                    int flags = ParcelUtils.MARKER;
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(12002, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
            }
        }
    }

    /**
     * Reads the whole source through rb.a. With b set and a de stream, the buffer is sized to the
     * known length: 0 bytes gives 512, 1000 gives 1000, and 10000 stays at 4096. Otherwise the
     * buffer is 4096 and rb.a gets false.
     */
    @Override
    public Object b(vd source) throws IOException {
        InputStream stream = pa.e(source);
        rb result;
        try {
            boolean exact = this.b;
            int bufferSize = 4096;
            if (exact) {
                if (stream instanceof de) {
                    long length = ((de) stream).zza().length();
                    if (length == 0L) {
                        bufferSize = 512;
                    } else if (length < 4096L) {
                        bufferSize = (int) length;
                    }
                }
                result = rb.a(xr1.u(stream, bufferSize), true);
            } else {
                result = rb.a(xr1.u(stream, 4096), false);
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                v1_2.e(stream, throwable);
            }
        }
        // On success v1_2.e gets null as the failure.
        v1_2.e(stream, null);
        return result;
    }
}
