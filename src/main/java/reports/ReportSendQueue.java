/*
 * Holds the transport handle reports are sent through; public and mutable.
 */
package reports;

import assetpacks.TransportHandle;

public class ReportSendQueue {
    public TransportHandle transport;
}
