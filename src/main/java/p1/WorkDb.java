package p1;

import x1.q_2;
import x1.r_2;

public class WorkDb {
    private final r_2 workSpecDao = new r_2();

    public WorkDb() {
    }

    public q_2 workSpecDao() {
        return workSpecDao;
    }
}
