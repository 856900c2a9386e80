/*
 * Empty class with no members.
 */
package modules;

public class RequestHandler {
}
