// Stand-in for AndroidX Room's RoomDatabase.
package androidx.room;

import android.app.ActivityThread;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import app.crashlytics.CrashlyticsAdapter;
import com.google.android.gms.internal.ads.jx0;
import java.io.File;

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

    // The app's one Room database is WorkManager's, which its database builder opens through the
    // no-backup open-helper factory. It is opened again once closed or when the application (and
    // so that directory) has changed.
    public synchronized SQLiteDatabase open() {
        Context app = ActivityThread.currentApplication();
        if (db == null || !db.isOpen() || !db.getPath().equals(new File(app.getNoBackupFilesDir(), "androidx.work.workdb").getPath())) {
            jx0 configuration = new jx0();
            configuration.e = "androidx.work.workdb";
            configuration.f = new n_2();
            db = ((SQLiteOpenHelper) new CrashlyticsAdapter(app, 0).createOpenHelper(configuration)).getWritableDatabase();
            // Only these two tables are made here; Room's generated open helper creates the full
            // WorkManager schema.
            db.execSQL("CREATE TABLE IF NOT EXISTS dependency (work_spec_id TEXT, prerequisite_id TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS workspec (id TEXT PRIMARY KEY, requires_charging INTEGER NOT NULL DEFAULT 0,"
                    + " requires_battery_not_low INTEGER NOT NULL DEFAULT 0, requires_storage_not_low INTEGER NOT NULL DEFAULT 0,"
                    + " required_network_type INTEGER NOT NULL DEFAULT 0)");
        }
        return db;
    }
}
