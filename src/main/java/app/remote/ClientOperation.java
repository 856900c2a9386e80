/*
 * Operation run against a ListenerClient with a CallbackHolder.
 */
package app.remote;

public interface ClientOperation {
    void execute(ListenerClient client, CallbackHolder holder);
}
