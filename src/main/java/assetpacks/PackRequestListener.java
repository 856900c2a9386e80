/*
 * Callback that receives a session id, its status and the pack name.
 */
package assetpacks;

public interface PackRequestListener {
    void onPackRequest(int sessionId, int status, String packName);
}
