// Stand-in for the ironSource SDK (SDK error).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
