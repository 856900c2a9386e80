// Stand-in for Google Mobile Ads SDK internals: one Runnable for several ads hand-offs, picked by kind.
package com.google.android.gms.internal.ads;

public class be1 implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public be1(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public void run() {
        switch (kind) {
            case 15:
                ((Runnable) b).run();
                break;
            case 19:
                vd0 sink = (vd0) a;
                if (--sink.a == 0) {
                    sink.z(b);
                }
                break;
            case 26:
                // The viewability session finished, so its views are no longer tracked.
                ((yy0) a).d.clear();
                break;
        }
    }
}
