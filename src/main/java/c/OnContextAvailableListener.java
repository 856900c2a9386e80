/*
 * Marker interface with no methods.
 */
package c;

public interface OnContextAvailableListener {
}
