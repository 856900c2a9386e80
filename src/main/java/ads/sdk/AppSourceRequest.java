/*
 * Holds the registration URIs and the input event of an app source request, both stored as passed
 * in.
 */
package ads.sdk;

import android.net.Uri;
import android.view.InputEvent;
import java.util.List;

public class AppSourceRequest {
    public final List<Uri> registrationUris;
    public final InputEvent inputEvent;

    public AppSourceRequest(List<Uri> registrationUris, InputEvent inputEvent) {
        this.registrationUris = registrationUris;
        this.inputEvent = inputEvent;
    }
}
