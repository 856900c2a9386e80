/*
 * Owns one WorkSpecDaoImpl and always returns that same instance through its WorkSpecDao
 * interface.
 */
package p1;

import x1.WorkSpecDao;
import x1.WorkSpecDaoImpl;

public class WorkDb {
    private final WorkSpecDaoImpl workSpecDao = new WorkSpecDaoImpl();

    public WorkDb() {
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
