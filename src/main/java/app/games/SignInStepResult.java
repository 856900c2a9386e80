/*
 * Parcelable value recording the sign-in type of a step together with the resolution result of the
 * preceding step, which may be null. Equality and hashing cover both fields, so equal instances
 * hash alike. The parcel form writes the type as field 1 and the resolution as field 2 inside one
 * header.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.n0_2;
import com.google.android.gms.internal.ads.ge0;

import java.util.Arrays;

import creators.ParcelCreator;

import writer.ParcelWriter;

import parcel.SafeParcelBase;

public final class SignInStepResult extends SafeParcelBase {

  /**
   * Parcels are read back through the ParcelCreator selected by 9.
   */
  public static final Parcelable.Creator<SignInStepResult> CREATOR = new ParcelCreator(9);

  public final int signInType;

  public final StepResolutionResult previousStepResolutionResult;

  public SignInStepResult(int signInType, StepResolutionResult previousStepResolutionResult) {

    this.signInType = signInType;
    this.previousStepResolutionResult = previousStepResolutionResult;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SignInStepResult)) {
      return false;
    }
    SignInStepResult signInStepResult = (SignInStepResult) obj;
    return ((this.signInType == signInStepResult.signInType)
            && (n0_2.n(this.previousStepResolutionResult, signInStepResult.previousStepResolutionResult)));
  }

  @Override
  public final int hashCode() {
    return (Arrays.hashCode(new Object[]{Integer.valueOf(this.signInType), this.previousStepResolutionResult}));
  }

  @Override
  public final String toString() {
    ge0 helper = new ge0(this);
    helper.c(Integer.valueOf(this.signInType), "signInType");
    helper.c(this.previousStepResolutionResult, "previousStepResolutionResult");
    return (helper.toString());
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The outer header is opened first and finished last so it covers both fields; field 1 is
    // declared as four bytes to match the single int written after it.
    int headerPosition = ParcelWriter.beginHeader(20293, parcel);
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.signInType);
    ParcelWriter.writeParcelable(parcel, 2, this.previousStepResolutionResult, flags);
    ParcelWriter.finishHeader(headerPosition, parcel);
  }
}
