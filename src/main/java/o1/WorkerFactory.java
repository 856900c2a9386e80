/*
 * Creates workers by reflection from a class name.
 */
package o1;

import android.content.Context;
import logging.WorkLogger;

public class WorkerFactory {
    public WorkerFactory() {
    }

    // Builds the named worker class with its parameters; null if it cannot be made.
    public ListenableWorker createWorker(Context context, String className, WorkerParams params) {
        try {
            // The class must extend ListenableWorker and declare a constructor that takes only
            // WorkerParams; context is not passed on. A constructor that throws surfaces as
            // InvocationTargetException, which is also caught here.
            return Class.forName(className).asSubclass(ListenableWorker.class).getDeclaredConstructor(WorkerParams.class).newInstance(params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            WorkLogger.get().error("WorkerFactory", "Could not instantiate " + className);
            return null;
        }
    }
}
