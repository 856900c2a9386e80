/*
 * Holds one PackRequestListener reference in a public field.
 */
package assetpacks;

public class PackRequestDispatcher {
    public PackRequestListener listener;
}
