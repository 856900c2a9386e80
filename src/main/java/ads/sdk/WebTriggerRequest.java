/*
 * Pairs the trigger URIs with the single destination URI of a web trigger request.
 */
package ads.sdk;

import android.net.Uri;
import java.util.List;

public class WebTriggerRequest {
    public final List<Uri> triggerUris;
    public final Uri destination;

    public WebTriggerRequest(List<Uri> triggerUris, Uri destination) {
        this.triggerUris = triggerUris;
        this.destination = destination;
    }
}
