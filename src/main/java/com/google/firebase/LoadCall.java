/*
 * Models a Play Games load operation that runs in two stages through this one class. An outer
 * instance, whose kind is 5, 8, 10, 12, 14 or anything else, is handed to a GoogleApi by
 * execute(). execute() wraps a new inner LoadCall with the same flag in a read call tagged with a
 * method key. The API later gives that inner instance a GamesClient and a TaskCompletionSource
 * through accept(). accept() writes a TaskResultBinder wrapping the completion source and the flag
 * into a Parcel, then calls transactNoReply. b() is a separate path that reads a vd source
 * completely into an rb.
 */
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

import app.games.GameServiceProxy;
import gamesclient.GamesClient;
import gamesclient.TaskResultBinder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Each instance is one operation, chosen by kind. execute() wraps a copy with a paired kind in a read
 * call. accept() sends that kind's service transaction, with flag written as an int value.
 */
public final class LoadCall
        implements wd, GamesApiCall, RemoteCall {
    /**
     * Plays two roles: execute() expects an outer kind and accept() an inner one. An outer kind
     * passed to accept() falls to its default branch, so kind 5 there sends transaction 12002.
     */
    public final int kind;
    /**
     * Left false by the one-argument constructor; only the two-argument constructor sets it.
     */
    public boolean flag;

    /**
     * execute() builds its inner instances through this constructor, so the flag set on the outer
     * instance reaches accept().
     */
    public LoadCall(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    public LoadCall(int kind) {
        this.kind = kind;
    }

    /**
     * Maps this kind to the kind accept() handles and to a method key, and carries flag over. For
     * example, a kind of 8 builds an inner instance with a kind of 7 under key 6727. Any kind other
     * than 5, 8, 10, 12 or 14 becomes 15 with key 6720.
     */
    @Override
    public Task execute(GoogleApi api) {
        // The full pairing of outer kind to inner kind is 5 to 6, 8 to 7, 10 to 9, 12 to 11, 14 to
        // 13, and anything else to 15.
        int methodKey;
        switch (this.kind) {
            case 5:
                {
                    methodKey = 6693;
                    // The inner instance is the RemoteCall given to run(). Its accept() is what
                    // sends the transaction, and doRead returns the resulting Task.
                    return api.doRead(TaskApiCall.builder().run(new LoadCall(this.flag, 6)).setMethodKey(methodKey).build());
                }
            case 8:
                {
                    methodKey = 6727;
                    return api.doRead(TaskApiCall.builder().run(new LoadCall(this.flag, 7)).setMethodKey(methodKey).build());
                }
            case 10:
                {
                    methodKey = 6702;
                    return api.doRead(TaskApiCall.builder().run(new LoadCall(this.flag, 9)).setMethodKey(methodKey).build());
                }
            case 12:
                {
                    methodKey = 6708;
                    return api.doRead(TaskApiCall.builder().run(new LoadCall(this.flag, 11)).setMethodKey(methodKey).build());
                }
            case 14:
                {
                    methodKey = 6710;
                    return api.doRead(TaskApiCall.builder().run(new LoadCall(this.flag, 13)).setMethodKey(methodKey).build());
                }
            default:
                {
                    // Inner kinds land here as well. For example, calling execute() on a kind of 6
                    // builds an inner 15 under key 6720.
                    methodKey = 6720;
                    return api.doRead(TaskApiCall.builder().run(new LoadCall(this.flag, 15)).setMethodKey(methodKey).build());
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
        switch (this.kind) {
            case 6: {
                // The boolean is converted to 0 or 1 because it is written to the Parcel as an
                // int.
                int enabled = this.flag ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                // Throws NullPointerException when client is null, before any service call.
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    // The branches pass different second arguments here: 6, 9, 13, 1, 2 and 0 for
                    // kinds 6, 7, 9, 11, 13 and the default.
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 6);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    // This is reached only after both writes. If getService throws
                    // SecurityException, nothing is written and the completion source goes to
                    // GamesStatusUtils.zza instead.
                    service.transactNoReply(6001, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 7: {
                int enabled = this.flag ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                // This is the only branch that calls ensureReady before getService.
                gamesClient.session.ensureReady();
                // The try starts after ensureReady, so any exception from ensureReady bypasses the
                // catch below, SecurityException included. A null client still throws
                // NullPointerException, here when session is read.
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 9);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(12016, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 9: {
                int enabled = this.flag ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 13);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(6503, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 11: {
                int enabled = this.flag ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 1);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(enabled);
                    service.transactNoReply(17001, parcel);
                } catch (SecurityException securityException) {
                    GamesStatusUtils.zza(taskCompletionSource, securityException);
                }
                break;
            }
            case 13: {
                int enabled = this.flag ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 2);
                    Parcel parcel = service.obtainParcel();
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
            // Reached for 15 and for any kind without its own case, so an unknown kind still sends
            // transaction 12002.
            default: {
                int enabled = this.flag ? 1 : 0;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
                GamesClient gamesClient = (GamesClient) client;
                gamesClient.getClass();
                try {
                    ServiceProxy service = (GameServiceProxy) gamesClient.getService();
                    TaskResultBinder callback = new TaskResultBinder(taskCompletionSource, 0);
                    Parcel parcel = service.obtainParcel();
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
     * Reads the whole source through rb.a. With flag set and a de stream, the buffer is sized to the
     * known length: 0 bytes gives 512, 1000 gives 1000, and 10000 stays at 4096. Otherwise the
     * buffer is 4096 and rb.a gets false.
     */
    @Override
    public Object b(vd source) throws IOException {
        // pa.e supplies the stream read below. That stream is passed to v1_2.e on both the success
        // path and the failure path.
        InputStream stream = pa.e(source);
        rb result;
        try {
            boolean exact = this.flag;
            int bufferSize = 4096;
            if (exact) {
                // A stream that is not a de keeps the 4096 buffer even when flag is set, yet rb.a
                // still receives true.
                if (stream instanceof de) {
                    // The length stays a long until it has been compared. A length of 4096 or more
                    // is therefore never cast to int and cannot wrap into a negative buffer size.
                    long length = ((de) stream).zza().length();
                    if (length == 0L) {
                        bufferSize = 512;
                    } else if (length < 4096L) {
                        // The cast cannot overflow, because at this point 0 < length < 4096.
                        bufferSize = (int) length;
                    }
                }
                result = rb.a(xr1.u(stream, bufferSize), true);
            } else {
                result = rb.a(xr1.u(stream, 4096), false);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged. The finally block gives the stream and
            // that throwable to v1_2.e before the exception propagates.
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
