/*
 * Result of SignalSources.Net.check; buildReport also builds one with both flags true when that
 * check throws.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

public class NetworkStatus {
    public boolean vpn;
    public boolean proxy;
    public List codes;

    public NetworkStatus(boolean vpn, boolean proxy, List codes) {
        this.vpn = vpn;
        this.proxy = proxy;
        this.codes = codes;
    }
}
