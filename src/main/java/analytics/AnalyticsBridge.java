package analytics;

public class AnalyticsBridge {
    public static AnalyticsBridge instance;
    public Sdk sdk = new Sdk();
}
