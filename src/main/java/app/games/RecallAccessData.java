/*
 * Parcelable carrier of a Recall session id. writeToParcel writes only sessionId, and CREATOR
 * reads that single string back into a new instance.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecallAccessData implements Parcelable {
    public static final Parcelable.Creator<RecallAccessData> CREATOR = new Parcelable.Creator<RecallAccessData>() {
        public RecallAccessData createFromParcel(Parcel in) {
            RecallAccessData data = new RecallAccessData();
            // Must read exactly what writeToParcel writes; adding a field means changing both
            // methods in the same order.
            data.sessionId = in.readString();
            return data;
        }

        public RecallAccessData[] newArray(int size) {
            return new RecallAccessData[size];
        }
    };
    public String sessionId;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
    }
}
