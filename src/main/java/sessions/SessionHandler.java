/*
 * Holds the Android context and the session store it was built with; both are final.
 */
package sessions;

import android.content.Context;

public class SessionHandler {
    public final Context context;
    public final SessionStore store;

    public SessionHandler(Context context, SessionStore store) {
        this.context = context;
        this.store = store;
    }
}
