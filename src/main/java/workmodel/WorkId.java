/*
 * Id type with no state; instances compare by identity.
 */
package workmodel;

public class WorkId {
    public WorkId() {
    }
}
