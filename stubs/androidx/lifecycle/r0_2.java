// Stand-in for AndroidX Lifecycle's ViewModel.
package androidx.lifecycle;

public abstract class r0_2 {
    public r0_2() {
    }
}
