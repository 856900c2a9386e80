/*
 * Serves key files on demand, one per transaction: each File from the provider is opened as a
 * read-only ParcelFileDescriptor and written into the reply.
 */
package nearby;

import android.os.Binder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.nearby.exposurenotification.DiagnosisKeyFileProvider;

import java.io.FileNotFoundException;

// Binder through which the service pulls the key files from the app's provider: each call
// answers 0 when the provider has no more files, else 1 and the next file opened read-only.
public final class KeyFileSupplierWrapper extends Binder {
    private final DiagnosisKeyFileProvider provider;

    public KeyFileSupplierWrapper(DiagnosisKeyFileProvider provider) {
        this.provider = provider;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Throws SecurityException when the interface token does not match, before any file is
        // taken from the provider.
        data.enforceInterface("nearby.IDiagnosisKeyFileSupplier");
        // The no-exception header must come before the payload in a reply. The transaction code is
        // never checked, so every transaction is treated as a request for the next file.
        reply.writeNoException();
        if (!provider.hasNext()) {
            reply.writeInt(0);
            return true;
        }
        try {
            // The file is opened before the 1 marker is written, so a file that cannot be opened
            // fails the call without a half-written reply. provider.next() has still been called,
            // so the provider has moved past that file.
            ParcelFileDescriptor file = ParcelFileDescriptor.open(provider.next(), ParcelFileDescriptor.MODE_READ_ONLY);
            reply.writeInt(1);
            // Written as a return value, so this side's descriptor is closed once the service has its copy.
            file.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return true;
    }
}
