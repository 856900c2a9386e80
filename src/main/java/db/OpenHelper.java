/*
 * An interface with no declared methods, produced by OpenHelperListener.
 */
package db;

public interface OpenHelper {
}
