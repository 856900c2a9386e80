/*
 * Empty final result type with no fields.
 */
package app.results;

public final class OperationResult {
}
