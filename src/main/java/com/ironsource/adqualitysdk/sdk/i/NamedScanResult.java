/*
 * Pairs a scanner's name with its ScanResult so buildReport can look up that scanner's weight by
 * name.
 */
package com.ironsource.adqualitysdk.sdk.i;

public class NamedScanResult {
    public String name;
    public ScanResult result;

    public NamedScanResult(String name, ScanResult result) {
        this.name = name;
        this.result = result;
    }
}
