/*
 * Forwards run to the runnable given at construction, on the calling thread.
 */
package runnables;

public class RunnableWrapper implements Runnable {
    private final Runnable runnable;

    public RunnableWrapper(int kind, Runnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        runnable.run();
    }
}
