/*
 * Holds two public mutable boolean flags, with one shared DEFAULT instance.
 */
package app.games;

public final class GamesSettings {

    public static final GamesSettings DEFAULT = new GamesSettings();

    public boolean active;
    public boolean pending;
}
