/*
 * Holds one trigger URI together with its integer source and timestamp.
 */
package measurement;

public class TriggerUriRecord {
    public int source;
    public long timestamp;
    public String uri;
}
