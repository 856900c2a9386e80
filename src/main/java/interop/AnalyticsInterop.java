/*
 * A marker interface with no methods.
 */
package interop;

public interface AnalyticsInterop {
}
