/*
 * Groups three LogLevel writers, each fixed to its Android priority: verbose, warning and error.
 */
package app.measurement;

import android.util.Log;

public class EventLog {
    public LogLevel verbose = new LogLevel(Log.VERBOSE);
    public LogLevel warning = new LogLevel(Log.WARN);
    public LogLevel error = new LogLevel(Log.ERROR);
}
