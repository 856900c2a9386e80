/*
 * Runs each task at once on the calling thread, with no queue or thread switch.
 */
package q2;

public class DirectExecutor {
    public DirectExecutor() {
    }

    public void execute(Runnable task) {
        task.run();
    }
}
