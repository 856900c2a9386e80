package ads.sdk;

import java.util.concurrent.Executor;

import executor.AppContainer;

public final class SwitchExecutor implements Executor {
    public final int kind;
    public SwitchExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        // Kind 0 runs the command inline on the calling thread; every other kind hands it to the
        // app's shared I/O executor.
        switch (this.kind) {
            case 0:
                command.run();
                return;
            default:
                AppContainer.getInstance().delegate.ioExecutor.execute(command);
                return;
        }
    }
}
