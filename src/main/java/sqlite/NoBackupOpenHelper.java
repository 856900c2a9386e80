/*
 * Opens a version-1 SQLite database through the platform helper, optionally placed under the
 * no-backup files directory. Only the context, the name and the directory choice shape the helper.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.room.n_2;
import db.OpenHelper;
import java.io.File;

public class NoBackupOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    public NoBackupOpenHelper(Context context, String name, n_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        // With the flag set, the database gets an absolute path, e.g. name w.db becomes w.db
        // inside getNoBackupFilesDir; otherwise the bare name goes to the default databases
        // directory. No cursor factory is given.
        super(context, useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name, null, 1);
    }

    // The Room callback carries no schema steps, so creating and upgrading add nothing.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
