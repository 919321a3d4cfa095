/*
 * Parcelable creator for WifiNamePreference.SavedState. Android calls it to rebuild a saved state
 * from a parcel or to allocate arrays of them.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WifiNameSavedStateCreator implements Parcelable.Creator<WifiNamePreference.SavedState> {
    WifiNameSavedStateCreator() {
    }

    @Override
    public WifiNamePreference.SavedState createFromParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Reading the fields is left to the SavedState parcel constructor.
        return new WifiNamePreference.SavedState(parcel);
    }

    @Override
    public WifiNamePreference.SavedState[] newArray(int size) {
        // Elements start as null.
        return new WifiNamePreference.SavedState[size];
    }
}
