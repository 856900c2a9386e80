/*
 * Tracks whether the reader is on and logs only when the state changes, so repeated refresh calls
 * with the same discovery state are silent.
 */
package nearby;

// Keeps the NFC reader in step with discovery: refresh applies the current discovery state.
public class NfcDispatcher {
    public boolean discoveryActive;
    private boolean readerEnabled;

    public void refresh() {
        if (readerEnabled != discoveryActive) {
            readerEnabled = discoveryActive;
            android.util.Log.d("NearbyConnections", readerEnabled ? "NFC reader enabled." : "NFC reader disabled.");
        }
    }
}
