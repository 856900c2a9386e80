/*
 * Empty type that ListenerClient stores under each listener name.
 */
package app.remote;

public class CallbackHolder {
}
