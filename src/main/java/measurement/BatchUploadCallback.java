/*
 * Reports a batch upload's URL, status, error, response bytes and headers.
 */
package measurement;

import java.util.Map;

public interface BatchUploadCallback {
    void onBatchUploadComplete(String uploadUrl, int status, Throwable error, byte[] response, Map headers);
}
