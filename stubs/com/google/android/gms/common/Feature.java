// Stand-in for Google Play services' client API base (com.google.android.gms.common).
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable so a call can send the features it asks for; the stand-in feature holds nothing.
public class Feature implements Parcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        public Feature createFromParcel(Parcel in) {
            return new Feature();
        }

        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public Feature() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
