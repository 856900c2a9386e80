/*
 * Parcelable request that hands diagnosis key files to the service, along with a key-file supplier
 * binder, a status callback and a token.
 */
package nearby;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.nearby.exposurenotification.ExposureConfiguration;

import java.util.List;

public final class ProvideDiagnosisKeysParams implements Parcelable {
    public List keyFiles;
    public ExposureConfiguration configuration;
    public KeyFileSupplierWrapper keyFileSupplier;
    public StatusCallbackBase callback;
    public String token;

    public int describeContents() {
        // Reports CONTENTS_FILE_DESCRIPTOR because the key file list holds ParcelFileDescriptors,
        // so the parcel is marked as carrying descriptors.
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList writes the list length and then each descriptor; a null list is written
        // as -1.
        parcel.writeTypedList((List<ParcelFileDescriptor>) keyFiles);
        // The configuration carries no fields of its own; only its presence is sent.
        parcel.writeInt(configuration == null ? 0 : 1);
        parcel.writeStrongBinder(keyFileSupplier);
        parcel.writeStrongBinder(callback);
        parcel.writeString(token);
    }
}
