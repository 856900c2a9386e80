/*
 * Holds the id of one batch in the upload queue.
 */
package measurement;

public final class QueuedBatch {
    public long id;
}
