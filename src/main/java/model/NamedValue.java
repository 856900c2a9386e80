/*
 * Marker interface with no methods, implemented by NamedValueImpl.
 */
package model;

public interface NamedValue {
}
