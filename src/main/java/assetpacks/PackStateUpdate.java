/*
 * Plain holder for a single session id.
 */
package assetpacks;

public class PackStateUpdate {
    public int sessionId;
}
