/*
 * Lazy component factory for the Firebase component runtime. get() switches on kind to build a
 * data-collection store, a preference store, or a spec's component through its factory with a
 * Coordinator. Three untyped fields serve every kind, so their real types depend on kind.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

import registry.ComponentSpec;

import storage.PreferenceStore;

import support.Coordinator;

/**
 * Provider whose kind picks what get() builds. Each call builds a new object; nothing is cached
 * here.
 */
public final class ComponentProvider
        implements Provider {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Fixes kind at 1, the PreferenceStore case.
     */
    public ComponentProvider(Context context, String name) {
        // target holds the name and arg the context, the reverse of the parameter order; case 1 of
        // get() reads them that way.
        kind = 1;
        this.arg = context;
        this.target = name;
    }

    /**
     * get() casts target and arg according to kind, so kind must match the types passed.
     */
    public ComponentProvider(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object get() {
        Object object;
        switch (kind) {
            case 0: {
                FirebaseApp firebaseApp = (FirebaseApp) target;
                object = FirebaseApp.dataCollectionStore(firebaseApp, (Context) arg);
                break;
            }
            case 1: {
                Context context = (Context) arg;
                String name = (String) target;
                object = new PreferenceStore(context, name);
                break;
            }
            // Every kind other than 0 and 1 lands here, so target must be a ComponentRuntime and
            // arg a ComponentSpec.
            default: {
                ComponentRuntime runtime = (ComponentRuntime) target;
                ComponentSpec spec = (ComponentSpec) this.arg;
                // A new Coordinator is made on every call, pairing this spec with the runtime for
                // the factory.
                object = spec.factory.create(new Coordinator(spec, runtime));
            }
        }
        return object;
    }
}
