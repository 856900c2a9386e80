/*
 * Creates a new PreferenceStore for the given context on each call, always under the same fixed
 * preference name.
 */
package com.google.firebase;

import android.content.Context;
import storage.PreferenceStore;

public class FirebaseApp {
    // The data-collection settings store of this app.
    public static Object dataCollectionStore(FirebaseApp app, Context context) {
        return new PreferenceStore(context, "com.google.firebase.common.prefs");
    }
}
