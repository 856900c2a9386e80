package app.remote;

import android.os.IBinder;

import com.google.android.gms.common.internal.g;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerClient extends g {
    // listener name -> the holder registered under it; a later registration replaces it
    public final Map<String, CallbackHolder> listeners = new ConcurrentHashMap<>();

    public void register(CallbackHolder holder, String name) {
        listeners.put(name, holder);
    }

    @Override
    public Object getService() {
        return new ListenerService((IBinder) super.getService());
    }
}
