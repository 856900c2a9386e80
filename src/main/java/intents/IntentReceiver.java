/*
 * Receives an Intent delivered together with an integer code.
 */
package intents;

import android.content.Intent;

public interface IntentReceiver {
    void deliver(int code, Intent intent);
}
