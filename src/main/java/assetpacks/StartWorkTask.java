/*
 * Runnable that starts work for a token with its runtime extras, so the start can be handed to an
 * executor and run later.
 */
package assetpacks;

import workimpl.WorkProcessor;
import workimpl.WorkToken;

public class StartWorkTask implements Runnable {
    private final WorkProcessor processor;
    private final WorkToken token;
    private final Object runtimeExtras;

    public StartWorkTask(WorkProcessor processor, WorkToken token, Object runtimeExtras) {
        this.processor = processor;
        this.token = token;
        this.runtimeExtras = runtimeExtras;
    }

    public void run() {
        processor.startWork(token, runtimeExtras);
    }
}
