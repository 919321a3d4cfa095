package ru.pelnero.mobile_control.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import org.koin.android.ext.android.inject
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.continuations.AppDataManager
import ru.pelnero.mobile_control.ui.dialogs.ServIpPreference
import ru.pelnero.mobile_control.ui.dialogs.ServIpPreferenceDialogFragment
import ru.pelnero.mobile_control.ui.dialogs.WifiNamePreference
import java.util.Locale

/**
 * The settings screen (res/xml/preferences.xml). A changed server address or port goes straight to
 * AppDataManager; a changed status-icon setting is told to KkNotifListenerService.
 */
class SettingsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    private val appDataManager: AppDataManager by inject()
    private lateinit var prefs: SharedPreferences
    // pref2/"help_settings": true until the help has been dismissed (HelpDialogDismissListener)
    private var helpVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the fragment is added, so the help decision below uses the stored flag.
        // helpVisible is written only here.
        helpVisible = getSharedPreferences("pref2", Context.MODE_PRIVATE).getBoolean("help_settings", true)
        // Defaults are written before listening, so opening the screen tells the service nothing.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        prefs.registerOnSharedPreferenceChangeListener(this)
        // Only on first creation. After re-creation the fragment manager restores SettingsFragment
        // itself, and the help is not shown again.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, SettingsFragment())
                    .commit()
            if (helpVisible) showHelp()
        }
    }

    /** The help overlay; HelpDialogDismissListener closes it and stops it opening by itself again. */
    private fun showHelp() {
        // The translucent, title-less theme lets the overlay cover the settings screen while it
        // stays visible beneath.
        Dialog(this, android.R.style.Theme_Translucent_NoTitleBar).apply {
            setContentView(R.layout.help_settings)
            findViewById<View>(R.id.overlayLayout).setOnClickListener(HelpDialogDismissListener(this@SettingsActivity, this))
            show()
        }
    }

    override fun onDestroy() {
        // Paired with the registration in onCreate, so no later change reaches a destroyed
        // activity.
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // The keys live in resources, so the when below compares runtime strings rather than
        // constants.
        val ipKey = getString(R.string.key_ip_adress)
        val portKey = getString(R.string.key_port)
        when (key) {
            // Either key updates both values at once. A missing address falls back to "" and a
            // missing port to "9999".
            ipKey, portKey -> appDataManager.updateServerUrl(
                    sharedPreferences.getString(ipKey, ""),
                    sharedPreferences.getString(portKey, "9999"))
            // The service flips its icon on each broadcast, so it is sent once per change.
            getString(R.string.key_notif_ico) -> LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent(ACTION_SERVICE_ICON).putExtra(EXTRA_SERVICE_ICON, sharedPreferences.getBoolean(key, true)))
        }
    }

    /**
     * Only inflates res/xml/preferences.xml. The activity, not this fragment, listens for changes.
     */
    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }

        override fun onDisplayPreferenceDialog(preference: Preference) {
            // Only the two custom preferences get a dialog built here; any other falls through to
            // the library.
            val dialog = when (preference) {
                is ServIpPreference -> ServIpPreferenceDialogFragment.newInstance(preference.key)
                is WifiNamePreference -> WifiNamePreference.WifiNameDialogFragment.newInstance(preference.key)
                else -> return super.onDisplayPreferenceDialog(preference)
            }
            // One dialog at a time, as the library does for its own dialogs.
            if (parentFragmentManager.findFragmentByTag(DIALOG_TAG) != null) return
            // PreferenceDialogFragmentCompat finds its preference through the target fragment.
            dialog.setTargetFragment(this, 0)
            dialog.show(parentFragmentManager, DIALOG_TAG)
        }
    }

    companion object {
        /**
         * The tag PreferenceFragmentCompat gives its own dialogs, so the duplicate check also sees
         * those.
         */
        private const val DIALOG_TAG = "androidx.preference.PreferenceFragment.DIALOG"
        private const val ACTION_SERVICE_ICON = "ru.pelnero.mobile_control.action_service_icon"
        private const val EXTRA_SERVICE_ICON = "service_icon"

        // Language codes in the order of R.array.language_entries; index 0 is the system language.
        private val LANGUAGE_CODES = arrayOf("", "en", "ru")

        /** The Locale for a key_language index; 0 or an unknown index gives the system language. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun localeFor(languageIndex: Int, ctx: Context): Locale {
            // getOrNull turns any index outside 0..2, negative ones included, into null. For
            // example, 2 gives Locale("ru"), while 0 and 5 both give the system locale.
            val code = LANGUAGE_CODES.getOrNull(languageIndex)
            if (!code.isNullOrEmpty()) {
                return Locale(code)
            }
            // The system's own configuration, not the app's, which setLanguage may have changed.
            val config = Resources.getSystem().configuration
            // config.locales needs API 24 (N). Older versions only have the deprecated single
            // locale field.
            @Suppress("DEPRECATION")
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
        }

        /** The settings help-visible flag (pref2/"help_settings" as read in onCreate). */
        @JvmStatic
        fun isHelpVisible(activity: SettingsActivity): Boolean = activity.helpVisible
    }
}
