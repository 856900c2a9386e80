/*
 * Holds a store and a transport object, both untyped and public.
 */
package uploads;

public class EventStoreHolder {
    public Object store;
    public Object transport;
}
