/*
 * Parses a pack-state Bundle into overall byte counts and, for each pack, four numbers held in a
 * long array.
 */
package assetpacks;

import android.os.Bundle;
import com.google.android.gms.internal.play_billing.v1_2;
import functions.StateFunction;
import java.util.HashMap;

public class PackStatesSnapshot {
    public long totalBytes;
    public long bytesDownloaded;
    // Pack name to {status, error code, total bytes, bytes downloaded}.
    public final HashMap<String, long[]> packs = new HashMap<>();

    public static PackStatesSnapshot fromBundle(Bundle bundle, PackFileStore fileStore, UpdateDispatcher dispatcher, StateFunction function) {
        PackStatesSnapshot snapshot = new PackStatesSnapshot();
        snapshot.totalBytes = bundle.getLong("total_bytes_to_download");
        snapshot.bytesDownloaded = bundle.getLong("bytes_downloaded");
        // The Bundle must contain pack_names, or the loop throws a NullPointerException; per-pack
        // keys are built with v1_2.a from the field name and the pack.
        for (String pack : bundle.getStringArrayList("pack_names")) {
            // A missing per-pack key reads as 0; status and error code are widened from int to
            // long.
            snapshot.packs.put(pack, new long[]{bundle.getInt(v1_2.a("status", pack)), bundle.getInt(v1_2.a("error_code", pack)),
                    bundle.getLong(v1_2.a("total_bytes_to_download", pack)), bundle.getLong(v1_2.a("bytes_downloaded", pack))});
        }
        return snapshot;
    }
}
