package signin;

import com.google.android.gms.internal.ads.g6_2;

public final class GamesSignInOptions {
    public static final GamesSignInOptions DEFAULT = new GamesSignInOptions(new g6_2());
    private final boolean a;
    private final boolean b;
    private final boolean c;

    public GamesSignInOptions(g6_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
