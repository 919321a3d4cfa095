/*
 * Sends volume commands from three buttons through MainViewModel, vibrating first when that
 * setting is on. The vibration setting comes from the default shared preferences and the help flag
 * from the "pref2" file on first creation. After recreation both come from the saved bundle, which
 * onSaveInstanceState fills under the same keys. A translucent help overlay opens on view creation
 * while the flag is true, and tapping it dismisses the overlay and stores false in "pref2". The ad
 * view follows the fragment's pause, resume and destroy.
 */
package ru.pelnero.mobile_control.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.edit
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.model.VolumeCommand
import ru.pelnero.mobile_control.ui.activity.MainActivity
import ru.pelnero.mobile_control.apps.MainViewModel

class VolumeFragment : BaseFragment(), View.OnClickListener, MainActivity.HelpFragmentInterface {
    private var buttonUp: Button? = null
    private var buttonDown: Button? = null
    private var buttonMute: Button? = null
    private val mViewModel: MainViewModel by viewModel()
    private var prefs: SharedPreferences? = null
    private var vibratorKey: String? = null
    /**
     * Defaults to true when neither the preference nor the bundle has a value.
     */
    private var vibrateEnabled = false
    /**
     * Read once in onCreateView to decide whether the help overlay opens.
     */
    private var helpVisible = false
    private var adView: AdView? = null
    private var adRequest: AdRequest? = null

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // Saved under the preference key itself, so after recreation the bundle value takes
            // the place of the stored preference.
            putBoolean(vibratorKey, vibrateEnabled)
            putBoolean("help_volume", helpVisible)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onClick(v: View) {
        // The vibration happens for every click, before the id is checked.
        if (vibrateEnabled)
            mViewModel.vibrate()
        // Maps the button id to an integer command code; an id not listed gives null and nothing
        // is sent.
        val command: Int? = when (v.id) {
            R.id.button_up -> 110
            R.id.button_down -> 111
            R.id.button_mute -> 10
            else -> null
        }
        if (command != null)
            mViewModel.sendVolume(VolumeCommand(command))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_volume, container, false)
        buttonUp = view.findViewById(R.id.button_up)
        buttonDown = view.findViewById(R.id.button_down)
        buttonMute = view.findViewById(R.id.button_mute)
        adView = view.findViewById(R.id.adView)
        mViewModel.apply {
            errorEvent.observe(viewLifecycleOwner, Observer(this@VolumeFragment::showError))
        }
        // All setup below depends on the host activity; if it is null, no ad loads and the buttons
        // get no listeners.
        activity?.let {
            vibratorKey = resources.getString(R.string.key_vibrator)
            prefs = PreferenceManager.getDefaultSharedPreferences(it)
            // No bundle means a first creation, so settings come from storage; both branches
            // default to true.
            if (savedInstanceState == null) {
                val sharedPreferences = it.getSharedPreferences("pref2", Context.MODE_PRIVATE)
                vibrateEnabled = prefs!!.getBoolean(vibratorKey, true)
                helpVisible = sharedPreferences.getBoolean("help_volume", true)
            } else {
                vibrateEnabled = savedInstanceState.getBoolean(vibratorKey, true)
                helpVisible = savedInstanceState.getBoolean("help_volume", true)
            }
            // The cast requires MainActivity as host; the shared ad request comes from there.
            adRequest = (it as MainActivity).getAdRequest()
            adView!!.loadAd(adRequest!!)
            if (helpVisible) {
                showHelp(it)
            }

            buttonUp!!.setOnClickListener(this)
            buttonDown!!.setOnClickListener(this)
            buttonMute!!.setOnClickListener(this)
        }
        return view
    }

    override fun showHelp(context: Context) {
        // The translucent, title-less theme lets the overlay layout cover the screen above the
        // fragment.
        Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
            setContentView(R.layout.help_volume)
            val sharedPreferences = context.getSharedPreferences("pref2", Context.MODE_PRIVATE)
            findViewById<View>(R.id.overlayLayout).setOnClickListener {
                // Persists false only when the field is true; the field itself keeps its value, so
                // a bundle saved later still carries it.
                if (this@VolumeFragment.helpVisible) {
                    sharedPreferences.edit {
                        putBoolean("help_volume", false)
                    }
                }
                dismiss()
            }
            show()
        }
    }

    companion object {
        @JvmStatic
        fun isHelpVisible(fragment: VolumeFragment) = fragment.helpVisible
    }
}
