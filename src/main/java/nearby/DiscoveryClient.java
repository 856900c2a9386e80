/*
 * Holds the NfcDispatcher used alongside this client's discovery.
 */
package nearby;

public class DiscoveryClient {
    public NfcDispatcher nfcDispatcher;
}
