/*
 * Keeps a random app-scoped ID in private shared preferences and creates it on the first request.
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdInfo;

import java.util.UUID;

public class AppSetIdStore {
    public static AppSetIdStore instance;
    private final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    // Made once and kept in the app's preferences, so the same id comes back after a restart.
    public synchronized AppSetIdInfo getAppScopedId() {
        SharedPreferences preferences = context.getSharedPreferences("appset", Context.MODE_PRIVATE);
        String id = preferences.getString("app_set_id", null);
        // Reached only on the first call; synchronized stops two threads from each making and
        // storing a different id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is on disk before it is returned.
            preferences.edit().putString("app_set_id", id).commit();
        }
        return new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP);
    }
}
