/*
 * Empty result type with no state or behaviour of its own.
 */
package results;

public class Outcome {
}
