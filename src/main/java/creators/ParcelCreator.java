/*
 * Rebuilds one of three result objects from a parcel, with the type chosen by the kind given at
 * construction: 9 builds a SignInStepResult, 10 a GameRunToken, and any other kind a SelectResult.
 * It checks the object header, reads each field header, then jumps the parcel position to that
 * field's declared end, so unknown or partly read fields are skipped. newArray follows the same
 * kind switch.
 */
package creators;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import app.games.GameRunToken;
import app.games.SelectResult;
import app.games.SignInStepResult;
import app.games.StepResolutionResult;

// Reads the SafeParcel layout of writer.ParcelWriter. Kind 9 = SignInStepResult, 10 =
// GameRunToken, 11 = SelectResult; unknown field ids are skipped.
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * A header packs the id in its low 16 bits and the length in its high 16 bits; all-ones high
     * bits mean the length follows as its own int. Example: 0x00080001 is field 1 with 8 bytes.
     */
    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = size(parcel, header);
        // end is taken after size has run, so a separately stored length int is not counted in the
        // object's span.
        end += parcel.dataPosition();
        int number = 0;
        Object value = null;
        StepResolutionResult step = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int length = size(parcel, field);
            int start = parcel.dataPosition();
            if ((field & 0xFFFF) == 1) {
                if (kind == 9) {
                    number = parcel.readInt();
                } else {
                    // For kind 10, field 1 is a string; for other kinds it is an Intent read with
                    // Intent.CREATOR.
                    value = kind == 10 ? parcel.readString() : Intent.CREATOR.createFromParcel(parcel);
                }
            } else if ((field & 0xFFFF) == 2 && kind == 9) {
                // StepResolutionResult writes no data; its presence is the value.
                step = new StepResolutionResult();
            }
            // Jumping by the declared length rather than by the bytes read keeps the reader
            // aligned even for skipped fields.
            parcel.setDataPosition(start + length);
        }
        // A field whose declared length runs past end leaves the position beyond it, and the
        // object is rejected.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        // Kind 9 with no field 2 gets a null step, and with no field 1 its number stays 0.
        switch (kind) {
            case 9:
                return new SignInStepResult(number, step);
            case 10:
                return new GameRunToken((String) value);
            default:
                return new SelectResult((Intent) value);
        }
    }

    public Object[] newArray(int size) {
        switch (kind) {
            case 9:
                return new SignInStepResult[size];
            case 10:
                return new GameRunToken[size];
            default:
                return new SelectResult[size];
        }
    }
}
