// Stand-in for Google Play Games' opened saved game: metadata and contents read from the service's answer row.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataHolder;

import contents.SnapshotData;

public final class SnapshotEntity implements Snapshot, SnapshotMetadata, SnapshotContents {
    private final String snapshotId;
    private final String uniqueName;
    private byte[] bytes;
    private boolean closed;

    public SnapshotEntity(DataHolder holder) {
        snapshotId = holder.getString("external_snapshot_id", 0, 0);
        uniqueName = holder.getString("unique_name", 0, 0);
        bytes = holder.getByteArray("contents", 0, 0);
    }

    public SnapshotMetadata getMetadata() {
        return this;
    }

    public SnapshotContents getSnapshotContents() {
        return this;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    /**
     * Play Games' readFully reads the contents file and can throw IOException; this returns the
     * stored array, even after zzb.
     */
    public byte[] readFully() {
        return bytes;
    }

    public boolean writeBytes(byte[] content) {
        if (closed) {
            return false;
        }
        bytes = content;
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    public SnapshotData zza() {
        SnapshotData data = new SnapshotData();
        data.bytes = bytes;
        return data;
    }

    public void zzb() {
        closed = true;
    }
}
