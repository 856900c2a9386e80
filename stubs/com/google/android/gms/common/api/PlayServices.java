// Stand-in for the Google Play services app: the binder services it serves, run in this process.
package com.google.android.gms.common.api;

import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayServices {
    private static final Map<String, IBinder> SERVICES = new ConcurrentHashMap<>();

    // The service behind the named API, made on the first bind and kept for the process, as the app keeps it.
    public static IBinder bind(String apiName) {
        IBinder service = SERVICES.get(apiName);
        if (service == null) {
            service = create(apiName);
            if (service != null) {
                SERVICES.putIfAbsent(apiName, service);
            }
        }
        return SERVICES.get(apiName);
    }

    private static IBinder create(String apiName) {
        switch (apiName) {
            case "ClientTelemetry.API":
                return new com.google.android.gms.common.internal.TelemetryService();
            case "ClientApis.API":
                return new com.google.android.gms.common.api.internal.ClientApisService();
            case "AppSet.API":
                return new com.google.android.gms.appset.AppSetService();
            case "Games.API":
                return new com.google.android.gms.games.internal.GamesService();
            case "GamesConnect.API":
                return new com.google.android.gms.games.internal.connect.GamesConnectService();
            case "Recall.API":
                return new com.google.android.gms.games.internal.recall.RecallService();
            default:
                return null;
        }
    }
}
