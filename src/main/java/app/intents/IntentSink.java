/*
 * Callback that receives an Intent.
 */
package app.intents;

import android.content.Intent;

public interface IntentSink {
    void onIntent(Intent intent);
}
