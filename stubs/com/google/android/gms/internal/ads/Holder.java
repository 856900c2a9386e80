// Stand-in for Google Mobile Ads SDK internals: player holder: message queue, event sink and value sink.
package com.google.android.gms.internal.ads;

public class Holder {
    public zk0 n = new zk0();
    public Events E = new Events();
    public vd0 A = new vd0();

    public static class Events {
        public final java.util.List<gx1> events = new java.util.ArrayList<>();

        public void u(gx1 event) {
            events.add(event);
        }
    }
}
