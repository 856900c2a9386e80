/*
 * Reports an upload's status, any error and the response bytes.
 */
package measurement;

public interface SgtmUploadCallback {
    void onUploadComplete(int status, Throwable error, byte[] response);
}
