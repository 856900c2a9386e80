// Stand-in for an obfuscated WorkManager Runnable that stops one work item.
package com.google.android.gms.internal.ads;

import workimpl.WorkProcessor;
import workimpl.WorkToken;

public class we0 implements Runnable {
    private final WorkProcessor processor;
    private final WorkToken token;
    private final int reason;

    public we0(WorkProcessor processor, WorkToken token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.reason = reason;
    }

    public void run() {
        // Ignores stopInForeground; WorkManager then stops foreground work instead.
        processor.stopWork(token, reason);
    }
}
