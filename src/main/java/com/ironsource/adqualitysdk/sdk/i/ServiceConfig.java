/*
 * Configuration passed to IntegrityService and CryptoContext; it has no fields.
 */
package com.ironsource.adqualitysdk.sdk.i;

public class ServiceConfig {
}
