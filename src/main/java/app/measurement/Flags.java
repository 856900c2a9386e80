/*
 * Holds measurement flags with their default values. TRIGGERS_AVAILABLE_FLAG defaults to true, and
 * TaskHost.Config.isEnabled returns that default.
 */
package app.measurement;

public final class Flags {
    public static Flag TRIGGERS_AVAILABLE_FLAG = new Flag(true);

    public static class Flag {
        final boolean defaultValue;

        public Flag(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
