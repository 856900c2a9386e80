/*
 * Built by each scanner; buildReport reads flagged for weighting, codes for routing, hash into
 * fileHashes and error into errors.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

// One scanner's outcome: flagged, signal codes, hash of what it found, error text.
public class ScanResult {
    public boolean flagged;
    public List codes;
    public String hash;
    public String error;

    public ScanResult(boolean flagged, List codes, String hash, String error) {
        this.flagged = flagged;
        this.codes = codes;
        this.hash = hash;
        this.error = error;
    }
}
