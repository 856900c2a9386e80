package reports;

import oblanex.TransportHandle;

public class ReportSendQueue {
    public TransportHandle transport;
}
