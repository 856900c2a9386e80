// Stand-in for AndroidX Lifecycle's Observer.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
