/*
 * Runnable that holds a Context and an integer kind; its run method has an empty body.
 */
package assetpacks;

import android.content.Context;

public final class ContextTask implements Runnable {
    private final Context context;
    private final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    // The shortcut set to publish is not in the code, so there is nothing to hand to the launcher.
    public void run() {
    }
}
