// Stand-in for Google Play services' Nearby Connections API (com.google.android.gms.nearby.connection).
package com.google.android.gms.nearby.connection;

public abstract class EndpointDiscoveryCallback {
    /**
     * The library passes a DiscoveredEndpointInfo here instead of a name, and also declares an
     * abstract onEndpointLost.
     */
    public abstract void onEndpointFound(String endpointId, String endpointName);
}
