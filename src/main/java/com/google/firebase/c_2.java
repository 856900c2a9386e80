package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

import registry.ComponentSpec;

import storage.PreferenceStore;

import support.Coordinator;

/**
 * Provider whose a picks what get() builds. Each call builds a new object; nothing is cached here.
 */
public final class c_2
        implements Provider {
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * Fixes a at 1, the PreferenceStore case.
     */
    public c_2(Context context, String string) {
        a = 1;
        this.b = context;
        this.c = string;
    }

    /**
     * first lands in c and second in b. get() casts both according to a, so a must match the types
     * passed.
     */
    public c_2(int n, Object first, Object second) {
        this.a = n;
        this.c = first;
        this.b = second;
    }

    @Override
    public final Object get() {
        Object object;
        int n = a;
        switch (n) {
            case 0: {
                FirebaseApp firebaseApp = (FirebaseApp) c;
                object = FirebaseApp.b(firebaseApp, (Context) b);
                break;
            }
            case 1: {
                Context context = (Context) b;
                String string = (String) c;
                object = new PreferenceStore(context, string);
                break;
            }
            default: {
                ComponentRuntime runtime = (ComponentRuntime) c;
                ComponentSpec spec = (ComponentSpec) this.b;
                object = spec.factory.create(new Coordinator(spec, runtime));
            }
        }
        return object;
    }
}
