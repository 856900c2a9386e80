/*
 * Optional API options holding a single account name, with equality and hashing built on that
 * name.
 */
package app.games;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class AccountOptions implements Api.ApiOptions.Optional {
    public final String accountName;

    public AccountOptions(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AccountOptions)) {
                return false;
            }
            AccountOptions other = (AccountOptions) object;
            return com.google.android.gms.common.internal.n0_2.n(this.accountName, other.accountName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the fixed 9 together with the name gives options with the same name the same
        // hash, including a null name, which Arrays.hashCode treats as 0.
        return Arrays.hashCode(new Object[]{9, this.accountName});
    }
}
