// Stand-in for Google Mobile Ads SDK internals: one Runnable for several ads hand-offs, picked by kind.
package com.google.android.gms.internal.ads;

public class be1 implements Runnable {
    private final int kind;
    private final Object target;
    private final Object arg;

    public be1(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public void run() {
        switch (kind) {
            case 15:
                ((Runnable) arg).run();
                break;
            case 19:
                vd0 sink = (vd0) target;
                if (--sink.a == 0) {
                    sink.z(arg);
                }
                break;
            case 26:
                // The viewability session finished, so its views are no longer tracked.
                ((yy0) target).d.clear();
                break;
        }
    }
}
