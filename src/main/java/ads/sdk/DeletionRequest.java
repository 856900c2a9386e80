/*
 * Pairs the origin URIs with the domain URIs of a deletion request, each stored as passed.
 */
package ads.sdk;

import android.net.Uri;
import java.util.List;

public class DeletionRequest {
    public final List<Uri> originUris;
    public final List<Uri> domainUris;

    public DeletionRequest(List<Uri> originUris, List<Uri> domainUris) {
        this.originUris = originUris;
        this.domainUris = domainUris;
    }
}
