/*
 * Upload outcome, each constant with a fixed numeric code from 1 to 3.
 */
package measurement;

public enum UploadStatus {
    SUCCESS(1), BACKOFF(2), FAILURE(3);

    public final int code;

    UploadStatus(int code) {
        this.code = code;
    }
}
