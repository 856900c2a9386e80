// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner.
package androidx.lifecycle;

public class f0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final v_2 f = new v_2();

    public f0_2() {
    }
}
