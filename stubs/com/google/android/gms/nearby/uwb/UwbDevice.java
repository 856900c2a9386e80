// Stand-in for Google Play services' UWB API (com.google.android.gms.nearby.uwb).
package com.google.android.gms.nearby.uwb;

public class UwbDevice {
    private final UwbAddress address;

    public UwbDevice(UwbAddress address) {
        this.address = address;
    }

    public UwbAddress getAddress() {
        return address;
    }
}
