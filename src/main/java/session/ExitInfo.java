/*
 * Empty type with no fields or methods.
 */
package session;

public class ExitInfo {
}
