/*
 * Has no state, and its static a method, which TargetRunnable kind 2 calls, does nothing.
 */
package androidx.activity;

public class n_2 {
    public n_2() {
    }

    // The relay has no state of its own to act on.
    public static void a(n_2 relay) {
    }
}
