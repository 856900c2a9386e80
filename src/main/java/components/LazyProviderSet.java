/*
 * Collects providers in a concurrent set; values is volatile and starts null.
 */
package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazyProviderSet {
    public volatile Set values;
    public Set providers = ConcurrentHashMap.newKeySet();
}
