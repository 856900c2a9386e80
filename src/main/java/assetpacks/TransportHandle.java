/*
 * Holds one context reference, typed only as Object, in a public field.
 */
package assetpacks;

public class TransportHandle {
    public Object context;
}
