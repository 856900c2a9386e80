// Stand-in for Google Play services' object wrappers (com.google.android.gms.dynamic).
package com.google.android.gms.dynamic;

public class ObjectWrapper implements IObjectWrapper {
    private Object wrapped;

    public ObjectWrapper() {
    }

    public static <T> IObjectWrapper wrap(T object) {
        ObjectWrapper wrapper = new ObjectWrapper();
        wrapper.wrapped = object;
        return wrapper;
    }

    public static <T> T unwrap(IObjectWrapper wrapper) {
        // Only an ObjectWrapper unwraps here, and any other wrapper throws ClassCastException. The
        // Play services version also reads the wrapped field of other binders by reflection.
        return (T) ((ObjectWrapper) wrapper).wrapped;
    }
}
