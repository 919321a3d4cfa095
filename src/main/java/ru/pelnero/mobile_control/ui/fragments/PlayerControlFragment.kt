/*
 * Remote-control screen for media players. A spinner picks a player, and each button sends that
 * player's key codes as a PlayerControl through the activity-shared MainViewModel, vibrating first
 * when vibration is enabled. The selected index, vibration flag and help flag come from saved
 * state after recreation, otherwise from preferences. The index is also written to default
 * preferences in onDestroy, so a fresh start reopens the last player. Pause, resume and destroy
 * are passed on to the banner AdView, and a help overlay is shown when the help flag is set.
 */
package ru.pelnero.mobile_control.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.adapters.PlayerSpinnerAdapter
import ru.pelnero.mobile_control.apps.MainViewModel
import ru.pelnero.mobile_control.model.PlayerControl
import ru.pelnero.mobile_control.model.Players
import ru.pelnero.mobile_control.utils.PlayerList
import ru.pelnero.mobile_control.ui.activity.MainActivity

class PlayerControlFragment : BaseFragment(), View.OnClickListener, MainActivity.HelpFragmentInterface, AdapterView.OnItemSelectedListener {
    /**
     * Position in playerAdapter, stored as "last_player" both in saved state and in default
     * preferences.
     */
    private var selectedPlayerIndex: Int = 0
    /**
     * Stays null until the spinner reports a selection; until then, button presses send no
     * command.
     */
    private var selectedPlayer: Players? = null
    private var vibratorKey: String? = null
    /**
     * Defaults to true when neither saved state nor preferences hold a value.
     */
    private var vibratorEnabled: Boolean = false
    /**
     * On a fresh start this is read from the "pref2" file, not the default preferences.
     */
    private var showHelp: Boolean = false
    private var playPauseButton: Button? = null
    private var nextButton: Button? = null
    private var prevButton: Button? = null
    private var muteButton: Button? = null
    private var stopButton: Button? = null
    private var playerSpinner: Spinner? = null
    private var adView: AdView? = null
    private var interstitialAd: AdRequest? = null
    private var playerAdapter: PlayerSpinnerAdapter? = null
    private var prefs: SharedPreferences? = null
    /**
     * Shared with the host activity's scope, so other fragments of that activity see the same
     * instance.
     */
    private val mViewModel: MainViewModel by sharedViewModel()

    override fun onDestroy() {
        adView?.destroy()
        XLog.d("onDestroy")
        prefs!!.edit().putInt("last_player", selectedPlayerIndex).apply()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        XLog.d("onPause")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        XLog.d("onResume")
        adView?.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.d("onCreate")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("last_player", selectedPlayerIndex)
        // The key is the R.string.key_vibrator string, the same key used to read it back.
        outState.putBoolean(vibratorKey, vibratorEnabled)
        outState.putBoolean("help_pl_cont", showHelp)
        super.onSaveInstanceState(outState)
    }

    override fun onClick(view: View) {
        // Vibration happens before the player check, so it fires even when no player is selected.
        if (vibratorEnabled) {
            mViewModel.vibrate()
        }
        selectedPlayer?.let {
            val keys: ShortArray
            // Any other view id returns from onClick without sending.
            when (view.id) {
                R.id.button_play_pause -> keys = it.keyPlayPause
                R.id.button_next -> keys = it.keyNextTrack
                R.id.button_prev -> keys = it.keyPrevTrack
                R.id.button_mute -> keys = it.keyMute
                R.id.button_stop -> keys = it.keyStop
                else -> return
            }
            // For example, the next button sends keyNextTrack along with the selected player's id
            // and app.
            mViewModel.sendCommand(PlayerControl(it.playerId, it.playerApp, keys))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        selectedPlayer = playerAdapter!!.getItem(position)
        selectedPlayerIndex = position
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        XLog.d("onCreateView")
        val view = inflater.inflate(R.layout.fragment_player_control, container, false)

        playPauseButton = view.findViewById(R.id.button_play_pause)
        nextButton = view.findViewById(R.id.button_next)
        prevButton = view.findViewById(R.id.button_prev)

        muteButton = view.findViewById(R.id.button_mute)
        stopButton = view.findViewById(R.id.button_stop)
        adView = view.findViewById(R.id.adView)
        playerSpinner = view.findViewById(R.id.spinner_players)

        // Bound to the view lifecycle, so errors stop reaching the dialog once the view is
        // destroyed.
        mViewModel.errorEvent.observe(viewLifecycleOwner, Observer<Throwable> { showErrorDialog(it) })

        val hostActivity: Activity = requireActivity()
        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity)
        playerAdapter = PlayerSpinnerAdapter(hostActivity, PlayerList.INSTANCE.getPlayers())
        vibratorKey = resources?.getString(R.string.key_vibrator)
        // Without saved state this is a fresh start, so values come from preferences; otherwise
        // the bundle written by onSaveInstanceState is used.
        if (savedInstanceState == null) {
            val sharedPreferences = hostActivity.getSharedPreferences("pref2", Context.MODE_PRIVATE)
            selectedPlayerIndex = prefs!!.getInt("last_player", 0)
            vibratorEnabled = prefs!!.getBoolean(vibratorKey, true)
            showHelp = sharedPreferences.getBoolean("help_pl_cont", true)
        } else {
            selectedPlayerIndex = savedInstanceState.getInt("last_player", 0)
            vibratorEnabled = savedInstanceState.getBoolean(vibratorKey, true)
            showHelp = savedInstanceState.getBoolean("help_pl_cont", true)
        }
        // Guards against a stored index beyond the list: with 3 players, a saved index of 5
        // becomes 0.
        if (selectedPlayerIndex >= playerAdapter!!.count) {
            selectedPlayerIndex = 0
        }
        // The cast requires the host to be MainActivity; the same request object is loaded into
        // the banner.
        interstitialAd = (hostActivity as MainActivity).getAdRequest()
        adView!!.loadAd(interstitialAd!!)

        if (showHelp)
            showHelp(hostActivity)

        playPauseButton!!.setOnClickListener(this)
        nextButton!!.setOnClickListener(this)
        prevButton!!.setOnClickListener(this)

        muteButton!!.setOnClickListener(this)
        stopButton!!.setOnClickListener(this)
        // The adapter and selection are set before this fragment is registered as the selection
        // listener.
        playerSpinner!!.adapter = playerAdapter
        playerSpinner!!.setSelection(selectedPlayerIndex)
        playerSpinner!!.onItemSelectedListener = this
        return view
    }

    override fun showHelp(context: Context) {
        // Without an attached activity, no overlay is shown.
        activity?.let {
            // A translucent, title-less dialog covers the screen; a tap on its overlay goes to
            // PlayerHelpClickListener with the fragment, the activity and this dialog.
            val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(R.layout.help_player_control)
            dialog.findViewById<View>(R.id.overlayLayout)
                    .setOnClickListener(PlayerHelpClickListener(this, it, dialog))
            dialog.show()
        }
    }

    companion object {
        /** For PlayerHelpClickListener: whether the help overlay was shown by default. */
        @JvmStatic
        fun getShowHelp(fragment: PlayerControlFragment) = fragment.showHelp
    }
}
