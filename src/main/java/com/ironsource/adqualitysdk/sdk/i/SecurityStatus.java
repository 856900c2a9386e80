/*
 * Result of SignalSources.Sec.check; buildReport adds 2 score points only when all four flags are
 * false.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

public class SecurityStatus {
    public boolean debuggable;
    public boolean adb;
    public boolean emulator;
    public boolean testKeys;
    public List codes;

    public SecurityStatus(boolean debuggable, boolean adb, boolean emulator, boolean testKeys, List codes) {
        this.debuggable = debuggable;
        this.adb = adb;
        this.emulator = emulator;
        this.testKeys = testKeys;
        this.codes = codes;
    }
}
