// Stand-in for AndroidX Room's RoomSQLiteQuery.
package androidx.room;

public class RoomSQLiteQuery {
    String sql;
    String[] args;

    public RoomSQLiteQuery() {
    }

    public static RoomSQLiteQuery a(int argCount, String sql) {
        RoomSQLiteQuery query = new RoomSQLiteQuery();
        query.sql = sql;
        query.args = new String[argCount];
        return query;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /**
     * Only clears the arguments; Room returns the query to a shared pool instead.
     */
    public void release() {
        args = new String[args.length];
    }
}
