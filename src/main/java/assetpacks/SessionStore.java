/*
 * Holds the per-pack version map; getVersions returns the live map, not a copy.
 */
package assetpacks;

import java.util.HashMap;

public class SessionStore {
    private final HashMap versions = new HashMap();

    public HashMap getVersions() {
        return versions;
    }
}
