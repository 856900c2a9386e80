/*
 * Holds the source URIs and the input event of a web source request, storing both references as
 * passed.
 */
package ads.sdk;

import android.net.Uri;
import android.view.InputEvent;
import java.util.List;

public class WebSourceRequest {
    public final List<Uri> sourceUris;
    public final InputEvent inputEvent;

    public WebSourceRequest(List<Uri> sourceUris, InputEvent inputEvent) {
        this.sourceUris = sourceUris;
        this.inputEvent = inputEvent;
    }
}
