/*
 * Empty class with no members, used only as a type.
 */
package messages;

public class EncodableMessage {
}
