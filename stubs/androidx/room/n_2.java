// Stand-in for AndroidX Room's SupportSQLiteOpenHelper.Callback.
package androidx.room;

public class n_2 {
    public n_2() {
    }
}
