/*
 * Holds a public HashMap of keys, created empty and not synchronized.
 */
package e5;

import java.util.HashMap;
import java.util.Map;

public class KeysMap {
    public final Map keys = new HashMap();
}
