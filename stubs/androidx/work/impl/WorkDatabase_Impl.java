// Stand-in for AndroidX WorkManager's generated Room database.
package androidx.work.impl;

import androidx.room.RoomDatabase;

public class WorkDatabase_Impl extends RoomDatabase {
    public WorkDatabase_Impl() {
    }
}
