/*
 * Plain holder for a session id, a status and a pack name.
 */
package assetpacks;

public class PackRequest {
    public int sessionId;
    public int status;
    public Object packName;
}
