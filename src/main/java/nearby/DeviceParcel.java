/*
 * A peer device, identified only by its address bytes.
 */
package nearby;

public class DeviceParcel {
    public AddressParcel address;
}
