// Stand-in for AndroidX Core's WindowInsetsCompat.
package androidx.core.view;

/**
 * Carries no insets, unlike AndroidX's.
 */
public class WindowInsetsCompat {
    public WindowInsetsCompat() {
    }
}
