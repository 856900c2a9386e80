/*
 * Adapts the Executor that a Coordinator holds for one of four qualifiers into a coroutine
 * dispatcher, using CoroutineUtilsKt.asDispatcher. Each instance fixes its kind when it is
 * constructed. create() switches on that kind on every call, so one factory always resolves the
 * same qualifier. create() expects the container to return a non-null Executor for the key it
 * builds. The four shared instances cover every qualifier, so callers normally need no new
 * instance.
 */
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
 * instances BLOCKING, LIGHTWEIGHT, UI_THREAD and BACKGROUND use a kind of 0 to 3: Blocking, Lightweight, UiThread and Background.
 */
public final class DispatcherFactory
        implements ComponentFactory {
    public static final DispatcherFactory BLOCKING = new DispatcherFactory(0);
    public static final DispatcherFactory LIGHTWEIGHT = new DispatcherFactory(1);
    public static final DispatcherFactory UI_THREAD = new DispatcherFactory(2);
    public static final DispatcherFactory BACKGROUND = new DispatcherFactory(3);
    /**
     * Chooses the qualifier in create(). It is final, so a factory never switches qualifier after
     * it is built.
     */
    public final int kind;

    /**
     * Any int is accepted without a check. A value outside 0 to 3 is not rejected here and is
     * handled only by create()'s default branch.
     */
    public DispatcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Coordinator container) {
        // The branches differ only in the qualifier class. Each call builds a new QualifiedKey
        // that pairs that qualifier with Executor.class.
        switch (this.kind) {
            case 0: {
                Object executor = container.get(new QualifiedKey(Blocking.class, Executor.class));
                // Throws NullPointerException if the container returns null for this key.
                executor.getClass();
                // The null check comes before the cast. A missing executor therefore surfaces as
                // NullPointerException, and a value of the wrong type as ClassCastException.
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
            // Any kind other than 0, 1 or 2 yields the Background dispatcher.
            default: {
                Object executor = container.get(new QualifiedKey(Background.class, Executor.class));
                executor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) executor);
            }
        }
    }
}
