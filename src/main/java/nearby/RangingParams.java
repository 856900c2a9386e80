/*
 * Settings for one ranging session; peerDevices starts as an empty array, not null, so its length
 * can always be written.
 */
package nearby;

public class RangingParams {
    public int sessionId;
    public int configId;
    public int rangingUpdateRate;
    public DeviceParcel[] peerDevices = new DeviceParcel[0];
    public byte[] sessionKeyInfo;
    public ComplexChannelParcel complexChannel;
}
