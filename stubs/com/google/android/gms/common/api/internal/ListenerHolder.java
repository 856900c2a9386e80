// Stand-in for Google Play services' client API internals (com.google.android.gms.common.api.internal).
package com.google.android.gms.common.api.internal;

import java.util.function.Consumer;

public final class ListenerHolder {
    private final Object listener;

    public ListenerHolder() {
        this(null);
    }

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    /**
     * Calls the notifier at once, on the caller's thread; the Play services ListenerHolder instead
     * posts each notification to the looper or executor it was made with.
     */
    public void notifyListener(Consumer<Object> notifier) {
        if (listener != null) {
            notifier.accept(listener);
        }
    }
}
