// Stand-in for Google Play services' client API (com.google.android.gms.common.api).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.code + ": " + (status.message != null ? status.message : ""));
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
