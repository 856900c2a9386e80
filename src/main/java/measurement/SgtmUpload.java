/*
 * The row id and timestamp that describe one upload.
 */
package measurement;

public final class SgtmUpload {
    public long rowId;
    public long timestamp;
}
