/*
 * A callback that receives an integer code together with a Bundle of extras.
 */
package events;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(int code, Bundle extras);
}
