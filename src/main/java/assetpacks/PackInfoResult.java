/*
 * Holds the result of one pack query as immutable fields. The code and origin go up to
 * PackResultBase, and the pack's status, byte and asset counts, name, version, error, transfer,
 * session and install data stay here alongside an update-config stream.
 */
package assetpacks;

import android.os.ParcelFileDescriptor;

public final class PackInfoResult extends PackResultBase {
    public final int status;
    public final long totalBytes;
    public final String packName;
    public final String packVersion;
    public final int errorCode;
    public final int transferState;
    public final int sessionId;
    public final long assetCount;
    public final int installStatus;
    /**
     * An AutoCloseInputStream closes its ParcelFileDescriptor when the stream is closed, so the
     * descriptor stays open until a reader closes this stream.
     */
    public final ParcelFileDescriptor.AutoCloseInputStream updateConfig;

    public PackInfoResult(
        final int code,
        final String origin,
        final int status,
        final long totalBytes,
        final String packName,
        final String packVersion,
        final int errorCode,
        final int transferState,
        final int sessionId,
        final long assetCount,
        final int installStatus,
        final ParcelFileDescriptor.AutoCloseInputStream updateConfig
    ) {
        super(code, origin);
        this.status = status;
        this.totalBytes = totalBytes;
        this.packName = packName;
        this.packVersion = packVersion;
        this.errorCode = errorCode;
        this.transferState = transferState;
        this.sessionId = sessionId;
        this.assetCount = assetCount;
        this.installStatus = installStatus;
        this.updateConfig = updateConfig;
    }
}
