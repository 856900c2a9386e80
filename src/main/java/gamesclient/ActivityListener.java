/*
 * Receives an Activity; ActivityTracker calls it on each resume.
 */
package gamesclient;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
