// Stand-in for Google Play services' App Set ID API (com.google.android.gms.appset).
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task getAppSetIdInfo();
}
