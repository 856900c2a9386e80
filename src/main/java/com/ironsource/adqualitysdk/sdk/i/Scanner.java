/*
 * name keys both the weights map and fileHashes; anything scan throws is caught by buildReport and
 * recorded as an error.
 */
package com.ironsource.adqualitysdk.sdk.i;

public interface Scanner {
    String getName();

    ScanResult scan() throws Exception;
}
