/*
 * Bundles a Context with an AppSetIdStore so both can be passed around as one unchanging pair.
 */
package app.multi;

import android.content.Context;

import appset.AppSetIdStore;

public class StoreAccessor {
    public final Context context;
    public final AppSetIdStore store;

    public StoreAccessor(Context context, AppSetIdStore store) {
        this.context = context;
        this.store = store;
    }
}
