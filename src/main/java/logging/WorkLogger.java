/*
 * A process-wide logger whose single instance checks its level before writing to logcat; get
 * always returns that same instance.
 */
package logging;

import android.util.Log;

public abstract class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger() {
        @Override
        public void debug(String tag, String message) {
            // level uses Log priorities. The default, DEBUG (3), lets both methods log; setting it
            // to ERROR (6) silences debug but keeps error.
            if (level <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (level <= Log.ERROR) {
                Log.e(tag, message);
            }
        }
    };
    public int level = Log.DEBUG;

    public WorkLogger() {
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message);
}
