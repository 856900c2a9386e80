/*
 * Token with no state; each instance is a distinct map key, compared by identity.
 */
package workimpl;

public class WorkToken {
    public WorkToken() {
    }
}
