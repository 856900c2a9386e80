/*
 * An atomic reference that starts holding RunState.NOT_RUN.
 */
package ads.render;

import java.util.concurrent.atomic.AtomicReference;

public class RunGuard extends AtomicReference {
    public RunGuard() {
        super(RunState.NOT_RUN);
    }
}
