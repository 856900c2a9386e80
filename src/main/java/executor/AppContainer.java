/*
 * A lazily created, process-wide container that exposes one shared MainThreadExecutor.
 */
package executor;

public class AppContainer {
    private static volatile AppContainer instance;
    public MainThreadExecutor delegate = new MainThreadExecutor();

    public static AppContainer getInstance() {
        // Double-checked locking: volatile makes a fully built instance visible to threads that
        // skip the lock.
        if (instance == null) {
            synchronized (AppContainer.class) {
                if (instance == null) {
                    instance = new AppContainer();
                }
            }
        }
        return instance;
    }
}
