/*
 * Sends a context's queued events in one request to the backend named by a system property. Once
 * the backend answers HTTP 200, it removes from the queue the events that request carried; any
 * other code leaves them queued.
 */
package delivery;

import android.util.Log;
import app.crashlytics.CrashlyticsAdapter;
import backend.LogRequest;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import requests.Transport;
import transport.TransportConfig;

public class Uploader {
    // The backend's URL is a setting: system property "datatransport.backend.url".
    public void upload(DeliveryContext context, int attempt) {
        // attempt is used only in this log line.
        Log.d("Uploader", "Upload for priority " + context.priority + ", attempt " + attempt);
        String url = System.getProperty("datatransport.backend.url");
        LogRequest body = new LogRequest();
        // The request holds a snapshot, so events queued during the send stay queued whatever the
        // outcome.
        body.logRequest.addAll(context.events);
        if (url == null || body.logRequest.isEmpty()) return;
        Transport request = new Transport();
        request.body = body;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it is
            // logged like a failed send.
            request.url = new URL(url);
            // Events the backend did not take stay queued for the next attempt.
            if (new CrashlyticsAdapter(new TransportConfig(), 0).sendRequest(request).code == HttpURLConnection.HTTP_OK) context.events.removeAll(body.logRequest);
        } catch (IOException e) {
            Log.w("Uploader", "Upload failed", e);
        }
    }
}
