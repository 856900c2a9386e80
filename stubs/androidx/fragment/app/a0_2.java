// Stand-in for AndroidX Fragment's unchecked failure exception.
package androidx.fragment.app;

public class a0_2 extends RuntimeException {
    public a0_2(String message, int kind) {
        super(message);
    }
}
