/*
 * Pairs two Class objects into one map key, so a component can be found by qualifier and type
 * together.
 */
package registry;

// Containers look components up by this key, so two keys of the same pair must be equal.
public final class QualifiedKey {
    private final Class qualifier, type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Classes are compared with ==, which is enough because a loaded class has one Class
        // object.
        return other instanceof QualifiedKey && ((QualifiedKey) other).qualifier == qualifier && ((QualifiedKey) other).type == type;
    }

    @Override
    public int hashCode() {
        // Both classes must be non-null, since both hashCode calls run; mixing with 31 keeps (A,
        // B) and (B, A) usually apart.
        return qualifier.hashCode() * 31 + type.hashCode();
    }
}
