/*
 * Value object pairing a Status with a run-token string. equals compares both fields, and hashCode
 * hashes the same two fields in the order status then token, so equal objects share a hash.
 * toString labels both fields.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.internal.ads.ge0;

import java.util.Arrays;

public final class RunTokenResult {
    public final String gameRunToken;
    public final Status status;

    public RunTokenResult(Status status, String gameRunToken) {
        this.status = status;
        this.gameRunToken = gameRunToken;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunTokenResult)) {
            return false;
        }
        RunTokenResult runTokenResult = (RunTokenResult) obj;
        return n0_2.n(this.status, runTokenResult.status) && n0_2.n(this.gameRunToken, runTokenResult.gameRunToken);
    }

    public final int hashCode() {
        // With both fields null the hash is 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[]{this.status, this.gameRunToken});
    }

    public final String toString() {
        ge0 helper = new ge0(this);
        helper.c(this.status, "status");
        helper.c(this.gameRunToken, "gameRunToken");
        return helper.toString();
    }
}
