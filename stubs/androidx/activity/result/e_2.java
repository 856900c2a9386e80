// Stand-in for AndroidX Activity's registry entry (callback and contract) of ActivityResultRegistry.
package androidx.activity.result;

public class e_2 {
    public c_2 a;

    public e_2() {
    }
}
