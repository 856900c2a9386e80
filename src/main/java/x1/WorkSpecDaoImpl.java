/*
 * Reads one work spec's constraint columns from the workspec table by id through Room, and returns
 * null when no row matches.
 */
package x1;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;
import model.WorkSpec;

public class WorkSpecDaoImpl implements WorkSpecDao {
    private final WorkDatabase_Impl db = new WorkDatabase_Impl();

    public WorkSpecDaoImpl() {
    }

    public WorkSpec getWorkSpec(String id) {
        // One bind argument; the column order in this query fixes the cursor indexes 0 to 4 read
        // below.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT id, requires_charging, requires_battery_not_low, requires_storage_not_low, required_network_type FROM workspec WHERE id=?");
        query.bindString(1, id);
        // Room guard call; the query must not run inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            WorkSpec spec = new WorkSpec();
            spec.id = cursor.getString(0);
            // Booleans are stored as integers, and any non-zero value reads as true.
            spec.requiresCharging = cursor.getInt(1) != 0;
            spec.requiresBatteryNotLow = cursor.getInt(2) != 0;
            spec.requiresStorageNotLow = cursor.getInt(3) != 0;
            spec.requiredNetworkType = cursor.getInt(4);
            return spec;
        } finally {
            // In finally, so the cursor is closed and the query released on the early null return
            // and on an exception as well.
            cursor.close();
            query.release();
        }
    }
}
