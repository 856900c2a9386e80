/*
 * Holds one task object in a public mutable field.
 */
package taskutil;

public class TaskHolder {
    public Object task;

    public TaskHolder() {
    }
}
