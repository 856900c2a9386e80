// Stand-in for the Play Store's asset-module service: serves the packs it holds to the calling app.
package com.google.android.play.core.assetpacks;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

public final class AssetModuleServiceHost extends Binder {
    // Pack name to {status, total bytes, bytes downloaded}.
    private final HashMap<String, long[]> packs = new HashMap<>();
    public final ArrayList<String> keepAlives = new ArrayList<>();
    private int sessions;

    public synchronized void putPack(String name, int status, long totalBytes, long bytesDownloaded) {
        packs.put(name, new long[]{status, totalBytes, bytesDownloaded});
    }

    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2 && code != 3 && code != 10) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        String caller = data.readString();
        Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        IBinder callback = data.readStrongBinder();
        Bundle answer = new Bundle();
        if (code == 10) {
            keepAlives.add(caller);
        } else {
            ArrayList<String> names = request.getStringArrayList("pack_names");
            long total = 0, done = 0;
            for (String name : names) {
                long[] pack = packs.get(name);
                if (pack == null) {
                    // No such pack for this app.
                    answer.putInt("error_code", -2);
                    break;
                }
                // A start request sets each listed pack to fully downloaded at once, unlike the
                // Play Store, which downloads in the background and reports progress.
                if (code == 2) {
                    pack[0] = 4;
                    pack[2] = pack[1];
                }
                answer.putInt("status:" + name, (int) pack[0]);
                answer.putInt("error_code:" + name, 0);
                answer.putLong("total_bytes_to_download:" + name, pack[1]);
                answer.putLong("bytes_downloaded:" + name, pack[2]);
                total += pack[1];
                done += pack[2];
            }
            answer.putInt("session_id", code == 2 ? ++sessions : sessions);
            answer.putStringArrayList("pack_names", names);
            answer.putLong("total_bytes_to_download", total);
            answer.putLong("bytes_downloaded", done);
        }
        Parcel out = Parcel.obtain();
        out.writeInterfaceToken("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
        out.writeInt(1);
        answer.writeToParcel(out, 0);
        try {
            callback.transact(FIRST_CALL_TRANSACTION, out, null, FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
        return true;
    }
}
