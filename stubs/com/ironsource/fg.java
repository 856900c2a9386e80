// Stand-in for the ironSource SDK (event subscription interface).
package com.ironsource;

import listeners.EventCallback;

public interface fg {
    void a(EventCallback callback);
}
