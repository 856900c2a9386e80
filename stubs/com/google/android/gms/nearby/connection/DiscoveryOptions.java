// Stand-in for Google Play services' Nearby Connections options (com.google.android.gms.nearby.connection).
package com.google.android.gms.nearby.connection;

public final class DiscoveryOptions {
    private final boolean nfcDiscovery;

    public DiscoveryOptions(boolean nfcDiscovery) {
        this.nfcDiscovery = nfcDiscovery;
    }

    public boolean zzE() {
        return nfcDiscovery;
    }
}
