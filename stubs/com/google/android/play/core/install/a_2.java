// Stand-in for Play Core's in-app update install state (com.google.android.play.core.install).
package com.google.android.play.core.install;

public class a_2 {
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytes;
    private final String packageName;

    public a_2(int status, int errorCode, long bytesDownloaded, long totalBytes, String packageName) {
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.packageName = packageName;
    }

    // Logged by the update receiver.
    public String toString() {
        return "InstallState{status=" + status + ", errorCode=" + errorCode + ", bytesDownloaded=" + bytesDownloaded
                + ", totalBytes=" + totalBytes + ", packageName=" + packageName + "}";
    }
}
