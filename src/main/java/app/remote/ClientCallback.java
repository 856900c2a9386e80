/*
 * Callback that runs against a ListenerClient.
 */
package app.remote;

public interface ClientCallback {
    void execute(ListenerClient client);
}
