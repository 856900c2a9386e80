/*
 * Holds one untyped settings object in a public mutable field.
 */
package encoding;

public class EncodingConfig {
    public Object settings;
}
