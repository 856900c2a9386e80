/*
 * Creates an OpenHelper from a configuration object when asked.
 */
package db;

import com.google.android.gms.internal.ads.jx0;

public interface OpenHelperListener {
    OpenHelper createOpenHelper(jx0 configuration);
}
