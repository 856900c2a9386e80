/*
 * Opens the named SharedPreferences file in private mode, so only this app can read it, and keeps
 * it.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
