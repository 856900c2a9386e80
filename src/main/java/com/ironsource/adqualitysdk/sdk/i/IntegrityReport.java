/*
 * Wraps one ReportData in a final field; IntegrityService publishes new instances through its
 * volatile report field.
 */
package com.ironsource.adqualitysdk.sdk.i;

public class IntegrityReport {
    final ReportData data;

    public IntegrityReport(ReportData data) {
        this.data = data;
    }
}
