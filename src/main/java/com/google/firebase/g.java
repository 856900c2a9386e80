package com.google.firebase;

import coroutines.CoroutineUtilsKt;

import java.util.concurrent.Executor;

import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import qualifiers.UiThread;

import registry.ComponentFactory;
import registry.QualifiedKey;

import support.Coordinator;

/**
 * Turns the Executor registered under a qualifier into a coroutine dispatcher. The shared
 * instances b, c, d and e use an a of 0 to 3: Blocking, Lightweight, UiThread and Background.
 */
public final class g
        implements ComponentFactory {
    public static final g b = new g(0);
    public static final g c = new g(1);
    public static final g d = new g(2);
    public static final g e = new g(3);
    public final int a;

    public g(int n) {
        this.a = n;
    }

    @Override
    public final Object create(Coordinator container) {
        switch (this.a) {
            case 0: {
                Object executor = container.get(new QualifiedKey(Blocking.class, Executor.class));
                // Throws NullPointerException if the container returns null for this key.
                executor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) executor);
            }
            case 1: {
                Object executor = container.get(new QualifiedKey(Lightweight.class, Executor.class));
                executor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) executor);
            }
            case 2: {
                Object executor = container.get(new QualifiedKey(UiThread.class, Executor.class));
                executor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) executor);
            }
            // Any a other than 0, 1 or 2 yields the Background dispatcher.
            default: {
                Object executor = container.get(new QualifiedKey(Background.class, Executor.class));
                executor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) executor);
            }
        }
    }
}
