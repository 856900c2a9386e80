/*
 * Binder stub that turns incoming transactions into task outcomes or replies, choosing its
 * behaviour by kind. The recall and connect kinds read a Status or a payload from the parcel. They
 * then complete the stored TaskCompletionSource with a result or an ApiException. The games-client
 * kind answers one request by writing its stored config into the reply. Each constructor sets the
 * descriptor, kind and target together, so target's type always matches what dispatchTransaction
 * casts it to.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.BaseStub;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One binder stub serves three remote interfaces, chosen by kind; each descriptor string must
 * match its remote interface exactly.
 */
public final class GamesCallbacks extends BaseStub {
    // 0 = recall callbacks, 1 = connect callbacks, 2 = games client
    public final int kind;
    /**
     * Holds the GamesClientConfig for kind 2 and a TaskCompletionSource for kinds 0 and 1.
     */
    public final Object target;

    public GamesCallbacks(GamesClientConfig config) {
        super("com.google.android.gms.games.internal.IGamesClient", 3);
        this.kind = 2;
        this.target = config;
    }

    public GamesCallbacks(RecallApiClient recallApiClient, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.games.internal.recall.IRecallCallbacks", 3);
        this.kind = 0;
        this.target = taskCompletionSource;
    }

    public GamesCallbacks(GamesConnectApi gamesConnectApi, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks", 3);
        this.kind = 1;
        this.target = taskCompletionSource;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                // Recall kind: code 2 carries RecallAccessData for success and code 3 a Status for
                // failure; any other code returns false without reading the parcel.
                if (code != 2) {
                    if (code != 3) {
                        return handled;
                    }
                    Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                    ParcelUtils.checkFullyRead(parcel);
                    // Wrapping the Status lets callers of the failed task read its status code
                    // through the ApiException.
                    ApiException exception = new ApiException(status);
                    ((TaskCompletionSource) this.target).setException(exception);
                } else {
                    RecallAccessData accessData = (RecallAccessData) ParcelUtils.readParcelable(parcel, RecallAccessData.CREATOR);
                    ParcelUtils.checkFullyRead(parcel);
                    ((TaskCompletionSource) this.target).setResult(RecallAccess.zza(accessData));
                }
                return true;
            case 1:
                // Connect kind reads the Status and then the GameRunToken, in the sender's write
                // order. A present token completes the task, and a null one fails it with an
                // ApiException wrapping the Status.
                if (code == 2) {
                    Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                    GameRunToken token = (GameRunToken) ParcelUtils.readParcelable(parcel, GameRunToken.CREATOR);
                    ParcelUtils.checkFullyRead(parcel);
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                    if (token == null) {
                        taskCompletionSource.setException(new ApiException(status));
                    } else {
                        taskCompletionSource.setResult(token);
                    }
                    handled = true;
                }
                return handled;
            default:
                // Games-client kind only answers code 1001, and it reads nothing from the incoming
                // parcel.
                if (code == 1001) {
                    GamesClientConfig config = (GamesClientConfig) this.target;
                    // Reply layout: the no-exception header, then 1 to mark a present object, then
                    // the config written as a return value.
                    reply.writeNoException();
                    reply.writeInt(1);
                    config.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    handled = true;
                }
                return handled;
        }
    }
}
