/*
 * Holds a shared log tag constant.
 */
package workers;

public final class WorkerLog {
    public static final String tag = "ConstraintTrkngWrkr";

    public WorkerLog() {
    }
}
