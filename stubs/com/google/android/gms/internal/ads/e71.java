// Stand-in for an obfuscated SDK operation: kind 2 applies a Play Core asset-pack state bundle to its store, kind 28 readies an ad media container.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.ViewGroup;
import java.util.Map;
import java.util.Objects;
import assetpacks.StoreOperation;

public class e71 implements StoreOperation {
    private final int kind;
    private final Object target;
    private final Object arg;

    public e71(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public Object run() {
        if (kind == 2) {
            Map<String, Object> state = ((assetpacks.PackStateStore) target).states;
            Bundle update = (Bundle) arg;
            boolean changed = false;
            for (String key : update.keySet()) {
                Object value = update.get(key);
                if (!state.containsKey(key) || !Objects.deepEquals(state.get(key), value)) {
                    state.put(key, value);
                    changed = true;
                }
            }
            return changed;
        }
        // The media host fills the container itself, so the old content goes.
        ViewGroup media = (ViewGroup) arg;
        media.removeAllViews();
        return media;
    }
}
