package gamesclient;

public final class GamesRuntime {
    public static final GamesRuntime INSTANCE = new GamesRuntime();
}
