/*
 * Interface declaring no methods.
 */
package x1;

public interface WorkSpecDao {
}
