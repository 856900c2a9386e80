/*
 * Carries a single enabled flag, which is false until something sets it.
 */
package events;

public class Payload {
    public boolean enabled;
}
