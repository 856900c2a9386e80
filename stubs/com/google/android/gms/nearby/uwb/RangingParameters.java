// Stand-in for Google Play services' UWB API (com.google.android.gms.nearby.uwb).
package com.google.android.gms.nearby.uwb;

import java.util.List;

public class RangingParameters {
    private final int sessionId;
    private final int uwbConfigId;
    private final int rangingUpdateRate;
    private final List<UwbDevice> peerDevices;
    private final byte[] sessionKeyInfo;
    private final UwbComplexChannel complexChannel;

    public RangingParameters(int sessionId, int uwbConfigId, int rangingUpdateRate, List<UwbDevice> peerDevices, byte[] sessionKeyInfo, UwbComplexChannel complexChannel) {
        this.sessionId = sessionId;
        this.uwbConfigId = uwbConfigId;
        this.rangingUpdateRate = rangingUpdateRate;
        this.peerDevices = peerDevices;
        this.sessionKeyInfo = sessionKeyInfo;
        this.complexChannel = complexChannel;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getUwbConfigId() {
        return uwbConfigId;
    }

    public int getRangingUpdateRate() {
        return rangingUpdateRate;
    }

    public List<UwbDevice> getPeerDevices() {
        return peerDevices;
    }

    public byte[] getSessionKeyInfo() {
        return sessionKeyInfo;
    }

    public UwbComplexChannel getComplexChannel() {
        return complexChannel;
    }
}
