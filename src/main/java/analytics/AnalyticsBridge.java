/*
 * A static shared bridge, created at class load, that holds its own Sdk.
 */
package analytics;

public class AnalyticsBridge {
    // The process-wide bridge, made with the class so the data-collection toggle always finds it.
    public static AnalyticsBridge instance = new AnalyticsBridge();
    public Sdk sdk = new Sdk();
}
