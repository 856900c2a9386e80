package appset;

import android.content.Context;

public class AppSetIdStore {
    public static AppSetIdStore instance;
    private final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }
}
