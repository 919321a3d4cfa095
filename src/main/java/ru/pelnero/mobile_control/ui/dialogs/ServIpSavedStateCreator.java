/*
 * Parcelable creator for ServIpPreference.SavedState. Android uses it to rebuild a saved state
 * from a parcel or to allocate arrays of them.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ServIpSavedStateCreator implements Parcelable.Creator<ServIpPreference.SavedState> {
    ServIpSavedStateCreator() {
    }

    @Override
    public ServIpPreference.SavedState createFromParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Reading the fields is left to the SavedState parcel constructor.
        return new ServIpPreference.SavedState(parcel);
    }

    @Override
    public ServIpPreference.SavedState[] newArray(int size) {
        // Elements start as null.
        return new ServIpPreference.SavedState[size];
    }
}
