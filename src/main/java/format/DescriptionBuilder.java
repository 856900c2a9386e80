/*
 * Renders the name followed by the values linked after head, inside braces and separated by
 * commas.
 */
package format;

import app.multi.TaskDispatcher;

// Values hang off the head node as a chain of kind-2 dispatchers: extra is the next node, target the value.
public class DescriptionBuilder {
    private final String name;
    private final TaskDispatcher head = new TaskDispatcher(2);
    public Object tail = head;

    public DescriptionBuilder(String name, int capacity) {
        this.name = name;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder(name).append('{');
        String separator = "";
        // The head node itself is never printed. Example: name "Job" with values a and b gives
        // "Job{a, b}"; with no values it gives "Job{}".
        for (TaskDispatcher node = (TaskDispatcher) head.extra; node != null; node = (TaskDispatcher) node.extra) {
            builder.append(separator).append(node.target);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
