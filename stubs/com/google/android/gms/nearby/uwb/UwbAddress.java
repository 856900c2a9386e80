// Stand-in for Google Play services' UWB API (com.google.android.gms.nearby.uwb).
package com.google.android.gms.nearby.uwb;

public class UwbAddress {
    private final byte[] address;

    public UwbAddress(byte[] address) {
        this.address = address;
    }

    public byte[] getAddress() {
        return address;
    }
}
