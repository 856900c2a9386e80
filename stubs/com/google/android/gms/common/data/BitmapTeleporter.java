// Stand-in for Google Play services' data buffers (com.google.android.gms.common.data).
package com.google.android.gms.common.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Carries a bitmap across the binder through a file in the temp directory f, as a bitmap can be
// larger than a parcel may hold: the parcel takes only the file's descriptor.
public class BitmapTeleporter implements Parcelable {
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new Parcelable.Creator<BitmapTeleporter>() {
        public BitmapTeleporter createFromParcel(Parcel in) {
            try (DataInputStream pixels = new DataInputStream(new BufferedInputStream(new ParcelFileDescriptor.AutoCloseInputStream(in.readFileDescriptor())))) {
                int width = pixels.readInt();
                int height = pixels.readInt();
                int[] colors = new int[width * height];
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = pixels.readInt();
                }
                // Every bitmap comes back as ARGB_8888, whatever config it was sent with, and is
                // read at once. The Play services BitmapTeleporter keeps the config and reads the
                // bitmap only when get() is called.
                return new BitmapTeleporter(Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888));
            } catch (IOException e) {
                throw new IllegalStateException("Could not read the teleported bitmap", e);
            }
        }

        public BitmapTeleporter[] newArray(int size) {
            return new BitmapTeleporter[size];
        }
    };
    public final Bitmap bitmap;
    public File f;
    private ParcelFileDescriptor sent;

    public BitmapTeleporter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int describeContents() {
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (f == null) {
            throw new IllegalStateException("No temp directory to write the bitmap to");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] colors = new int[width * height];
        bitmap.getPixels(colors, 0, width, 0, 0, width, height);
        try {
            File file = File.createTempFile("teleporter", ".tmp", f);
            try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
                out.writeInt(width);
                out.writeInt(height);
                for (int color : colors) {
                    out.writeInt(color);
                }
            }
            // The open descriptor keeps the data readable once the file is gone. The parcel may
            // share it rather than copy it, so it stays open here and the reader closes it.
            sent = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            dest.writeFileDescriptor(sent.getFileDescriptor());
        } catch (IOException e) {
            throw new IllegalStateException("Could not write the bitmap to a temp file", e);
        }
    }
}
