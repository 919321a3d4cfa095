package ru.pelnero.mobile_control.ui.dialogs

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.preference.DialogPreference
import androidx.preference.Preference
import androidx.preference.PreferenceDialogFragmentCompat
import org.koin.core.KoinComponent
import org.koin.core.inject
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.network.ConnectManager

/**
 * The Wi-Fi name preference (key_wifi_name): notifications go to the computer only while the phone
 * is on this network. Its dialog (WifiNameDialogFragment, opened by SettingsActivity) has a button
 * that pastes the current network's SSID.
 */
class WifiNamePreference : DialogPreference {
    /**
     * Created with the preference. Its ConnectManager is injected lazily on the first
     * getCurrentSsid call.
     */
    private val wifiNameProvider = WifiNameProvider()
    // The dialog's name field while the dialog is shown
    private var input: EditText? = null

    var wifiName: String? = null
        private set

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    init {
        // Set in init so every constructor gets the same layout. That layout must contain
        // editText_wfname and Button_pasteWF.
        dialogLayoutResource = R.layout.pref_wifi_name
    }

    /** Stores the name and shows it as the summary. */
    fun saveWifiName(name: String) {
        wifiName = name
        persistString(name)
        summary = name
    }

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? = a.getString(index)

    override fun onSetInitialValue(defaultValue: Any?) {
        // The stored value wins over the default. With neither, the name is set to "".
        saveWifiName(getPersistedString(defaultValue as String?) ?: "")
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // A persistent preference reloads from storage, so only a non-persistent one writes its
        // name into the state.
        if (isPersistent) return superState
        return SavedState(superState).also { it.wifiName = wifiName }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        state.wifiName?.let { saveWifiName(it) }
    }

    /** The SSID of the network the phone is on now, "" when there is none. */
    class WifiNameProvider : KoinComponent {
        private val connectManager: ConnectManager by inject()

        fun getCurrentSsid(): String = connectManager.getWiFiName()
    }

    class SavedState : Preference.BaseSavedState {
        var wifiName: String? = null

        constructor(source: Parcel) : super(source) {
            wifiName = source.readString()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(wifiName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = WifiNameSavedStateCreator()
        }
    }

    class WifiNameDialogFragment : PreferenceDialogFragmentCompat() {
        private val wifiPreference: WifiNamePreference
            get() = preference as WifiNamePreference

        override fun onBindDialogView(view: View) {
            super.onBindDialogView(view)
            val input: EditText = view.findViewById(R.id.editText_wfname)
            // After re-creation the EditText restores the typed text over this.
            input.setText(wifiPreference.wifiName)
            // Handed to the preference so that onDialogClosed and the paste button can reach the
            // field.
            wifiPreference.input = input
            view.findViewById<Button>(R.id.Button_pasteWF).setOnClickListener(WifiNameClickListener(wifiPreference))
        }

        override fun onDialogClosed(positiveResult: Boolean) {
            val preference = wifiPreference
            // Read before input is cleared below. It is null if the dialog view was never bound.
            val text = preference.input?.text?.toString()
            // Cleared on every close, so the preference keeps no reference to the dialog's view.
            preference.input = null
            // Cancel saves nothing, and a listener that rejects the text leaves the stored name
            // unchanged.
            if (positiveResult && text != null && preference.callChangeListener(text)) {
                preference.saveWifiName(text)
            }
        }

        companion object {
            /** PreferenceDialogFragmentCompat reads the preference key from the "key" argument. */
            fun newInstance(key: String): WifiNameDialogFragment {
                return WifiNameDialogFragment().apply {
                    // Bundle(1) is sized for the single "key" argument.
                    arguments = Bundle(1).apply { putString("key", key) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getWifiNameProvider(preference: WifiNamePreference): WifiNameProvider = preference.wifiNameProvider

        /**
         * The !! throws unless a dialog is bound, since input is null outside
         * onBindDialogView..onDialogClosed.
         */
        @JvmStatic
        fun getWifiNameInput(preference: WifiNamePreference): EditText = preference.input!!
    }
}
