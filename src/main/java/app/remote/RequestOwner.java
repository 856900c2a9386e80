/*
 * Empty type with no fields or behaviour.
 */
package app.remote;

public class RequestOwner {
}
