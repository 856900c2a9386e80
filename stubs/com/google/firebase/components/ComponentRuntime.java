// Stand-in for Firebase's component runtime (com.google.firebase.components).
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentRuntime {
    // The components registered with the runtime, under the Class or QualifiedKey they are asked for.
    public final Map components = new HashMap();
}
