/*
 * Wraps a single zzez client that is created with each Sdk.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzez;

public class Sdk {
    public zzez client = new zzez();
}
