/*
 * Empty type with no fields or methods.
 */
package sessions;

public class SessionStore {
}
