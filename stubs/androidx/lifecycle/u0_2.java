// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory.
package androidx.lifecycle;

public interface u0_2 {
    r0_2 b(Class modelClass);
}
