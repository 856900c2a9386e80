/*
 * Minimal NamedValue with a public, mutable name that is null until set.
 */
package model;

public class NamedValueImpl implements NamedValue {
    public String name;

    public NamedValueImpl() {
    }
}
