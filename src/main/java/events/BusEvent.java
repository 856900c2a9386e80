/*
 * An event carrier that holds a Payload whose enabled flag callers read.
 */
package events;

public class BusEvent {
    public Payload payload;
}
