package o1;

import android.content.Context;
import logging.WorkLogger;

public class WorkerFactory {
    public WorkerFactory() {
    }

    // Builds the named worker class through its no-argument constructor; null if it cannot be made.
    public o_2 a(Context context, String className, WorkerParams params) {
        try {
            return Class.forName(className).asSubclass(o_2.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            WorkLogger.get().error("WorkerFactory", "Could not instantiate " + className);
            return null;
        }
    }
}
