/*
 * Reasons an event is dropped; EventStore keys its drop counts by ordinal, so reordering these
 * constants changes what stored rows mean.
 */
package metrics;

public enum EventDropReason {
    MAX_RETRIES_REACHED
}
