/*
 * The two values a RunGuard holds: not yet run, and started.
 */
package ads.render;

public enum RunState {
    NOT_RUN,
    STARTED
}
