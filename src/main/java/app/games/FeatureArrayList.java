/*
 * Holds one shared constant, the empty read-only feature list that GamesApiManager passes to a
 * resolution continuation.
 */
package app.games;

import java.util.List;

public final class FeatureArrayList {
    // Without a successful resolution no optional features are requested: the empty base list.
    public static final List DEFAULT = FeatureLists.BASE;
}
