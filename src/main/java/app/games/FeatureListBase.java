/*
 * An abstract List base with no members of its own, extended by FeatureLists.BASE.
 */
package app.games;

import java.util.AbstractList;

public abstract class FeatureListBase extends AbstractList {
}
