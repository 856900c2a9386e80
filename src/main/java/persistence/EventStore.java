/*
 * Stores transport contexts and event bookkeeping in a private SQLite database that opens lazily
 * on first use. openDatabase creates four tables, seeds the metrics state row once, then loads
 * saved contexts into an in-memory list whose positions define row ids. rowId and context convert
 * between a context and its id, and execute either saves a context's next request time or lists
 * the contexts that have events waiting. recordDropped keeps per-source drop counters, and every
 * public method calls openDatabase first so the list is loaded before use.
 */
package persistence;

import android.app.ActivityThread;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.games.GamesTaskOperation;
import events.Event;
import java.util.ArrayList;
import java.util.List;
import metrics.EventDropReason;

public class EventStore {
    /**
     * Its currentTime() seeds last_metrics_upload_ms when the state table is first filled.
     */
    public GamesTaskOperation timer = new GamesTaskOperation(0);
    // A context's row id in transport_contexts is its index here plus one; the row keeps the
    // context itself.
    private final List<Event> contexts = new ArrayList<>();
    private SQLiteDatabase database;

    /**
     * Formats ids as an SQL IN list: [3, 7] gives "(3,7)" and an empty input gives "()". The comma
     * is skipped while only "(" is present, and each id must be a Number, since it is cast and
     * written as a long, so no quoting is needed.
     */
    public static String idList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) list.append(',');
            list.append(((Number) id).longValue());
        }
        return list.append(')').toString();
    }

    /**
     * synchronized, so only one thread opens and loads the database; later calls return the cached
     * handle.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (database == null) {
            database = ActivityThread.currentApplication().openOrCreateDatabase("com.google.android.datatransport.events", Context.MODE_PRIVATE, null);
            // CREATE TABLE IF NOT EXISTS leaves existing tables and rows untouched, so reopening
            // keeps stored data.
            database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT, num_attempts INTEGER NOT NULL DEFAULT 0)");
            database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, next_request_ms INTEGER NOT NULL, context TEXT NOT NULL)");
            // The (log_source, reason) primary key gives one counter row per source and reason,
            // which recordDropped relies on.
            database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
            database.execSQL("CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
            // Inserts the current time only when the table is empty, so the state stays a single
            // row across reopenings.
            database.execSQL("INSERT INTO global_log_event_state SELECT ? WHERE NOT EXISTS (SELECT 1 FROM global_log_event_state)", new Object[] {timer.currentTime()});
            // Contexts recorded by an earlier store over this database come back in row order.
            try (Cursor cursor = database.rawQuery("SELECT context FROM transport_contexts ORDER BY _id", null)) {
                while (cursor.moveToNext()) contexts.add((Event) new Event().load(cursor.getString(0)));
            }
        }
        return database;
    }

    // A context's transport_contexts row id, which is also the id of its upload job.
    public int rowId(Event context) {
        openDatabase();
        synchronized (contexts) {
            // indexOf uses Event.equals; a context that is not in the list gives -1 + 1 = 0, an id
            // that execute never writes, since it assigns ids from 1.
            return contexts.indexOf(context) + 1;
        }
    }

    public Event context(int rowId) {
        openDatabase();
        synchronized (contexts) {
            // Inverse of rowId: id 1 is list position 0, and an id of 0 or one past the end throws
            // IndexOutOfBoundsException.
            return contexts.get(rowId - 1);
        }
    }

    // Writes back the events still waiting in a context once an upload has taken the sent ones.
    public void update(Event context) {
        // Rewrites only the context text and leaves next_request_ms as it is; for an unknown
        // context the id is 0 and the UPDATE changes no row.
        openDatabase().execSQL("UPDATE transport_contexts SET context = ? WHERE _id = ?", new Object[] {context.save(), rowId(context)});
    }

    /**
     * Adds count to the counter for this source and reason. The INSERT creates the row at 0 only
     * when it is missing, and the UPDATE then adds to it, so counts of 3 and then 2 leave 5. The
     * reason is stored by its ordinal.
     */
    public void recordDropped(int count, EventDropReason reason, String logSource) {
        SQLiteDatabase db = openDatabase();
        Object[] key = {logSource, reason.ordinal()};
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
    }

    // A ScheduledRetry records the next request time of its context; any other operation loads
    // the contexts that have events waiting.
    public Object execute(Object operation) {
        SQLiteDatabase db = openDatabase();
        // Holding the list lock keeps the list and the index used as row id consistent while a
        // context is added or read.
        synchronized (contexts) {
            if (operation instanceof ScheduledRetry) {
                ScheduledRetry retry = (ScheduledRetry) operation;
                // A new context is appended, so its id becomes the new list size; with two
                // contexts already known, it gets id 3.
                if (!contexts.contains(retry.context)) contexts.add(retry.context);
                // INSERT OR REPLACE overwrites the whole row for that id, so the saved context
                // text is replaced along with the time.
                db.execSQL("INSERT OR REPLACE INTO transport_contexts VALUES (?, ?, ?)", new Object[] {contexts.indexOf(retry.context) + 1, retry.time, retry.context.save()});
                return null;
            }
            List<Event> active = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT DISTINCT context_id FROM events ORDER BY context_id", null)) {
                while (cursor.moveToNext()) {
                    // Ids in events are 1-based; an id with no matching context, such as 0 or one
                    // beyond the list, is skipped instead of failing.
                    int index = cursor.getInt(0) - 1;
                    if (index >= 0 && index < contexts.size()) active.add(contexts.get(index));
                }
            }
            // DISTINCT and ORDER BY give each active context once, in ascending id order.
            return active;
        }
    }
}
