package ru.pelnero.mobile_control.ui.dialogs

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.preference.DialogPreference
import androidx.preference.Preference

/**
 * The server address preference (key_ip_adress). Its dialog is ServIpPreferenceDialogFragment,
 * opened by SettingsActivity; the address is stored as a String.
 */
class ServIpPreference : DialogPreference {
    var playerControlServerAddress: String? = null
        private set

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /** Stores the address and shows it as the summary. */
    fun setServerAddress(address: String) {
        playerControlServerAddress = address
        // persistString writes only for a persistent preference. The field and summary change
        // either way.
        persistString(address)
        summary = address
    }

    /**
     * The XML default is kept as a String, matching persistString.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? = a.getString(index)

    override fun onSetInitialValue(defaultValue: Any?) {
        // The stored value wins over the default. With neither, the address is set to "".
        setServerAddress(getPersistedString(defaultValue as String?) ?: "")
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // A persistent preference is read back from the preferences, so nothing more is saved.
        if (isPersistent) return superState
        return SavedState(superState).also { it.address = playerControlServerAddress }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // A null saved address leaves the current address as it is.
        state.address?.let { setServerAddress(it) }
    }

    /**
     * Carries the address across re-creation, used only when the preference is not persistent.
     */
    class SavedState : Preference.BaseSavedState {
        var address: String? = null

        constructor(source: Parcel) : super(source) {
            address = source.readString()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(address)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = ServIpSavedStateCreator()
        }
    }
}
