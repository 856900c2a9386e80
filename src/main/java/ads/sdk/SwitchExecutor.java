package ads.sdk;

import java.util.concurrent.Executor;

import executor.AppContainer;

public final class SwitchExecutor implements Executor {
    public final int mode;
    public SwitchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // Mode 0 runs the command inline on the calling thread; every other mode hands it to the
        // app's shared I/O executor.
        switch (this.mode) {
            case 0:
                command.run();
                return;
            default:
                AppContainer.getInstance().delegate.ioExecutor.execute(command);
                return;
        }
    }
}
