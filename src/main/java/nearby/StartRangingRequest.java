/*
 * Parcelable ranging request: session settings, peer addresses, key info and an optional channel,
 * followed by the listener and callback binders.
 */
package nearby;

import android.os.Parcel;
import android.os.Parcelable;

public class StartRangingRequest implements Parcelable {
    public RangingParams parameters;
    public RangingListener listener;
    public StatusCallback callback;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // parameters must be non-null, since it is read first.
        parcel.writeInt(parameters.sessionId);
        parcel.writeInt(parameters.configId);
        parcel.writeInt(parameters.rangingUpdateRate);
        // The count comes first so the reader knows how many address arrays follow; a peer with a
        // null address throws NullPointerException here.
        parcel.writeInt(parameters.peerDevices.length);
        for (DeviceParcel device : parameters.peerDevices) {
            parcel.writeByteArray(device.address.bytes);
        }
        parcel.writeByteArray(parameters.sessionKeyInfo);
        ComplexChannelParcel channel = parameters.complexChannel;
        // Presence flag: 0 means no channel data follows and 1 means two ints follow, so a reader
        // checks this int before reading further.
        parcel.writeInt(channel == null ? 0 : 1);
        if (channel != null) {
            parcel.writeInt(channel.channel);
            parcel.writeInt(channel.preambleIndex);
        }
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(callback);
    }
}
