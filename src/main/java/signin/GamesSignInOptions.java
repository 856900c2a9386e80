/*
 * Copies three boolean flags from the builder at construction; none can change afterwards.
 */
package signin;

import com.google.android.gms.internal.ads.g6_2;

public final class GamesSignInOptions {
    private final boolean a;
    private final boolean b;
    private final boolean c;

    public GamesSignInOptions(g6_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
