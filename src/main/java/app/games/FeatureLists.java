/*
 * Provides BASE, an empty list whose size is zero and whose get always throws
 * IndexOutOfBoundsException.
 */
package app.games;

public final class FeatureLists {
    public static final FeatureListBase BASE = new FeatureListBase() {
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }

        public int size() {
            return 0;
        }
    };
}
