// Stand-in for the Unity Ads gateway protocol messages (gatewayprotocol.v1).
package gatewayprotocol.v1;

public final class DiagnosticEventRequestOuterClass {
    /**
     * Lacks protobuf's UNRECOGNIZED value and getNumber().
     */
    public enum DiagnosticAdType { DIAGNOSTIC_AD_TYPE_UNSPECIFIED, DIAGNOSTIC_AD_TYPE_BANNER, DIAGNOSTIC_AD_TYPE_FULLSCREEN }
}
