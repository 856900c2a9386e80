/*
 * An interface with no declared methods.
 */
package dao;

public interface LookupDao {
}
