/*
 * Pairs a fresh ResultFuture with a default Worker, creating both for each instance.
 */
package foreground;

public class ForegroundInfoTask {
    public futures.ResultFuture future = new futures.ResultFuture();
    public Worker worker = new Worker();

    public ForegroundInfoTask() {
    }
}
