/*
 * Raw device address bytes, which StartRangingRequest writes as a byte array.
 */
package nearby;

public class AddressParcel {
    public byte[] bytes;
}
