/*
 * Interface with no methods.
 */
package tokens;

public interface TokenCallback {
}
