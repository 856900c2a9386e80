// Stand-in for AndroidX Room's RoomDatabase.
package androidx.room;

import android.app.ActivityThread;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public abstract class RoomDatabase {
    private SQLiteDatabase db;

    public RoomDatabase() {
    }

    // Room's coroutine transactions are not used here, so no call can be inside one.
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return open().rawQueryWithFactory((database, driver, table, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                if (query.args[i] == null) {
                    program.bindNull(i + 1);
                } else {
                    program.bindString(i + 1, query.args[i]);
                }
            }
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }

    // The app's one Room database is WorkManager's, kept in the app's databases directory. It is
    // opened again once closed or when the application (and so that directory) has changed.
    public synchronized SQLiteDatabase open() {
        Context app = ActivityThread.currentApplication();
        if (db == null || !db.isOpen() || !db.getPath().equals(app.getDatabasePath("androidx.work.workdb").getPath())) {
            db = app.openOrCreateDatabase("androidx.work.workdb", 0, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS dependency (work_spec_id TEXT, prerequisite_id TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS workspec (id TEXT PRIMARY KEY, requires_charging INTEGER NOT NULL DEFAULT 0,"
                    + " requires_battery_not_low INTEGER NOT NULL DEFAULT 0, requires_storage_not_low INTEGER NOT NULL DEFAULT 0,"
                    + " required_network_type INTEGER NOT NULL DEFAULT 0)");
        }
        return db;
    }
}
