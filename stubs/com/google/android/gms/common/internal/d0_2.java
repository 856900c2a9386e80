// Stand-in for Google Play services' common internals (com.google.android.gms.common.internal).
package com.google.android.gms.common.internal;

import java.util.concurrent.Executor;

// Only kind 2, the direct executor, is used: the runnable runs on the calling thread.
public class d0_2 implements Executor {
    public d0_2(int kind) {
    }

    public void execute(Runnable command) {
        command.run();
    }
}
