// Stand-in for an AndroidX Core pair of result counts.
package androidx.core.view;

public class p_2 {
    public int a;
    public int b;

    public p_2() {
    }
}
