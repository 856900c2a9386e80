/*
 * Bundles the key store, service state and config from IntegrityService, which builds it with the
 * same key store it uses to open payloads.
 */
package com.ironsource.adqualitysdk.sdk.i;

public class CryptoContext {
    private final ProcessKeyStore keyStore;
    private final ServiceState state;
    private final ServiceConfig config;

    public CryptoContext(ProcessKeyStore keyStore, ServiceState state, ServiceConfig config) {
        this.keyStore = keyStore;
        this.state = state;
        this.config = config;
    }
}
