/*
 * Stores three identifiers and compares them field by field. Null optional fields are handled the
 * same way in equals, hashCode and toString.
 */
package com.google.firebase.crashlytics.internal.common;

import errors.Failures;

import text.TextUtil;

/**
 * Value holder for install ids. Only crashlyticsInstallId is required; the installation id and the
 * auth token may be null.
 */
public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        if (crashlyticsInstallId == null) {
            Failures.reportNull("Null crashlyticsInstallId");
            // Throws NullPointerException if reportNull returns.
            throw null;
        }
        this.crashlyticsInstallId = crashlyticsInstallId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof InstallIds) {
            InstallIds other = (InstallIds) object;
            // The required id can be compared with plain equals, because the constructor never
            // stores null for it.
            if (this.crashlyticsInstallId.equals(other.crashlyticsInstallId)) {
                String installationId = this.firebaseInstallationId;
                String otherInstallationId = other.firebaseInstallationId;
                // Null-safe: two nulls are equal, but a null and a non-null are not.
                if (installationId == null ? otherInstallationId == null : installationId.equals(otherInstallationId)) {
                    String token = this.firebaseAuthenticationToken;
                    String otherToken = other.firebaseAuthenticationToken;
                    if (token == null ? otherToken == null : token.equals(otherToken)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // No null check is needed here, since crashlyticsInstallId is never null after
        // construction.
        int idHash = this.crashlyticsInstallId.hashCode();
        String installationId = this.firebaseInstallationId;
        // tokenHash starts at 0, so a null token adds nothing. With both optional fields null, the
        // result reduces to (idHash ^ 1000003) * 1000003 * 1000003, wrapping on int overflow.
        int tokenHash = 0;
        // A null field hashes as 0, which keeps hashCode consistent with the null handling in
        // equals.
        int installationIdHash = installationId == null ? 0 : installationId.hashCode();
        String token = this.firebaseAuthenticationToken;
        if (token != null) {
            tokenHash = token.hashCode();
        }
        // Folds one field at a time: XOR, then multiply by 1000003.
        return ((idHash ^ 1000003) * 1000003 ^ installationIdHash) * 1000003 ^ tokenHash;
    }

    @Override
    public final String toString() {
        // A null optional field is appended as the text null.
        StringBuilder builder = new StringBuilder("InstallIds{crashlyticsInstallId=").append(this.crashlyticsInstallId)
                .append(", firebaseInstallationId=").append(this.firebaseInstallationId).append(", firebaseAuthenticationToken=");
        return TextUtil.concat(this.firebaseAuthenticationToken, "}", builder);
    }
}
