/*
 * A marker interface that declares no methods.
 */
package analytics;

public interface AnalyticsEventListener {
}
