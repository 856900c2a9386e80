/*
 * Adds nothing to its superclass; each ComponentActivity keeps one instance to dispatch results.
 */
package androidx.activity;

public class ComponentResultRegistry extends androidx.activity.result.g {
    public ComponentResultRegistry() {
    }
}
