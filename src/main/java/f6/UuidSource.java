/*
 * An empty class with no fields or behaviour of its own.
 */
package f6;

public class UuidSource {
}
