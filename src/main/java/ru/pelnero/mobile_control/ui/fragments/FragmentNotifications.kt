/*
 * Shows a selectable list of applications and lets the user add, edit or delete entries, toggle a
 * per-row trigger, send a test message and switch a private mode that hides the test message text.
 * onCreateView wires everything: it reads private mode, the help flag and the device name from
 * preferences or saved state, loads the ad, builds the adapter and a SelectionTracker keyed by
 * application id, and observes the list and error events. Selection changes drive an action mode
 * through the Java helpers reached via the companion object. Edits go through AppEditDialog, which
 * targets this fragment with APP_RESULT, and data changes go to the activity-scoped MainViewModel.
 */
package ru.pelnero.mobile_control.ui.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.model.MessageData
import ru.pelnero.mobile_control.ui.activity.AddAppActivity
import ru.pelnero.mobile_control.ui.activity.MainActivity
import ru.pelnero.mobile_control.adapters.AppIdItemDetailsLookup
import ru.pelnero.mobile_control.adapters.ApplicationListAdapter
import ru.pelnero.mobile_control.ui.dialogs.AppEditDialog
import ru.pelnero.mobile_control.ui.views.EmptyRecyclerView
import ru.pelnero.mobile_control.apps.MainViewModel
import ru.pelnero.mobile_control.apps.NotificationsFrViewModel
import timber.log.Timber

/**
 * Serves as the click listener for both buttons, as the checked-change listener handed to the
 * adapter, and as MainActivity's help host.
 */
class FragmentNotifications : BaseFragment(),
    View.OnClickListener, MainActivity.HelpFragmentInterface,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Scoped to this fragment; only its pagedApplications list is used here.
     */
    private val mFragmentViewModel: NotificationsFrViewModel by viewModel()
    /**
     * Activity-scoped through Koin's sharedViewModel, so sends, deletes and trigger changes go to
     * the same instance the host activity holds.
     */
    private val mViewModel: MainViewModel by sharedViewModel()

    /**
     * When true, the test message carries hidden_text instead of test_text; it defaults to true
     * when nothing is stored.
     */
    private var privMode = false
    /**
     * Read from the separate "pref2" preferences file, not the default one, and written to saved
     * state as is.
     */
    private var showHelp = false
    private var devName: String? = null
    /**
     * Holds the key_devname resource string, used as the saved-state key for devName; onCreateView
     * reads that same string back.
     */
    private var prefkeyDevname: String? = null

    private lateinit var adapter: ApplicationListAdapter
    private lateinit var mAppList: EmptyRecyclerView
    private lateinit var mBtnTest: Button
    private lateinit var mBtnAdd: Button
    private lateinit var mAdView: AdView
    private lateinit var sPref: SharedPreferences
    private var adRequest: AdRequest? = null
    private lateinit var mSwPrivMode: SwitchCompat

    /**
     * Kept in a field so the Java helpers can reach the confirmation dialog through getDialog and
     * setDialog.
     */
    private var dialog: AlertDialog? = null
    private var editDialog: AppEditDialog? = null

    /**
     * Null whenever no action mode is open; the helpers open and clear it through setActionMode.
     */
    private var actionMode: ActionMode? = null

    // Not registered: AppSelectionObserver does this job, and also reopens the mode for a restored
    // selection.
    // Starts the action mode on the first selected item and finishes it when nothing is selected
    private val mSelectionObserver = object : SelectionTracker.SelectionObserver<Long>() {
        override fun onSelectionChanged() {
            val size: Int = adapter.tracker.selection.size()
            when (size) {
                0 -> actionMode?.finish()
                else -> if (actionMode == null) {
                    actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(mActionModeCallback)
                }
            }
            refreshCount(size)
        }
    }
    // Not used: AppActionCallback is the fuller action mode (edit, a confirmation, the drawer lock).
    private val mActionModeCallback:
            ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_app_list, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId != R.id.action_delete) return false
            // Asks before removing the selected applications
            dialog = AlertDialog.Builder(requireActivity())
                .setTitle(item.title)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    delete()
                    mode.finish()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            dialog?.show()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            clearSelections()
            actionMode = null
        }
    }

    /**
     * Finishing an open action mode here takes down the selection UI along with the fragment.
     */
    override fun onDestroy() {
        mAdView.destroy()
        actionMode?.finish()
        super.onDestroy()
    }

    /**
     * The ad view is paused and resumed in step with the fragment's lifecycle.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    /**
     * Opens the edit dialog only when exactly one application is selected; with zero or several
     * selected it shows a centred toast instead.
     */
    fun showDialog() {
        val items: Selection<Long> = adapter.tracker.selection
        if (items.size() == 1) {
            val appId: Long = items.firstOrNull() ?: return
            // The row position is taken from the adapter's key provider so the edited row can be
            // refreshed when the result comes back.
            val pos = adapter.getKeyProvider().getPosition(appId)

            // Each early return leaves the selection and action mode untouched: no fragment
            // manager, no selected key, or no stored item for that id.
            val fm = fragmentManager ?: return
            val ft = fm.beginTransaction()
            val data = mViewModel.getApplicationItem(appId) ?: return
            val newFrag: AppEditDialog = AppEditDialog.newInstance(data, pos)
            // With APP_RESULT as the request code, the dialog's reply lands in onActivityResult
            // below.
            newFrag.setTargetFragment(this, APP_RESULT)
            newFrag.show(ft, "editDialog")
            editDialog = newFrag
        } else {
            val toast = Toast.makeText(activity, R.string.app_choose_msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * The button's tag holds the application id whose trigger is switched; a button with no tag is
     * ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id: Long = (buttonView.tag as Long?) ?: return
        Timber.d("onItemClick id = %d, isChecked = %b", id, isChecked)
        mViewModel.setTrigger(id, isChecked)
    }

    /**
     * For example, with private mode on and no device name stored, the test button sends
     * hidden_text with an empty device name.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_test -> {
                val res: Resources = resources
                val text: String = when (privMode) {
                    false -> res.getString(R.string.test_text)
                    else -> res.getString(R.string.hidden_text)
                }
                val title: String = res.getString(R.string.test_title)
                // A missing device name is sent as an empty string rather than null.
                val deviceName: String = devName ?: ""
                val data = MessageData(
                    0,
                    title,
                    text,
                    deviceName,
                    0
                )
                mViewModel.sendMessage(data)
            }
            R.id.button_add -> {
                val intent = Intent(requireActivity(), AddAppActivity::class.java)
                // Starts AddAppActivity under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    /**
     * Must run before any of the lateinit views are touched, which is why onCreateView calls it
     * first.
     */
    private fun assignViews(view: View) {
        mAppList = view.findViewById(R.id.list_notif)
        mBtnTest = view.findViewById(R.id.button_test)
        mBtnAdd = view.findViewById(R.id.button_add)
        mAdView = view.findViewById(R.id.adView)
        mSwPrivMode = view.findViewById(R.id.switch_privat_mode)
    }

    /**
     * Shows the number of selected items as the action mode title; it does nothing when no mode is
     * open.
     */
    private fun refreshCount(count: Int) {
        actionMode?.title = count.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The same PRIVATE_MODE and HELP keys are used here as in preferences, so onCreateView can
     * read either source with the same defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(PRIVATE_MODE, privMode)
        outState.putBoolean(HELP, showHelp)
        outState.putString(prefkeyDevname, devName)
        // The tracker stores its selection under its own id, "applicationId", and restores it from
        // the same bundle.
        adapter.tracker.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order below matters: views first, then settings, then the adapter, and only then the
        // tracker that needs the adapter's key provider.
        val view: View = inflater.inflate(R.layout.fragment_notifications, container, false)
        val context = requireActivity()
        assignViews(view)

        val emptyView: RelativeLayout = view.findViewById(R.id.view_empty)
        mAppList.setEmptyView(emptyView)

        prefkeyDevname = resources.getString(R.string.key_devname)
        val devNameKey = resources.getString(R.string.key_devname)

        sPref = PreferenceManager.getDefaultSharedPreferences(context)
        // On first creation the values come from preferences; on recreation the saved state wins,
        // so an unsaved switch change still survives rotation.
        if (savedInstanceState == null) {
            privMode = sPref.getBoolean(PRIVATE_MODE, true)
            showHelp = context.getSharedPreferences("pref2", Context.MODE_PRIVATE).getBoolean(HELP, true)
            devName = sPref.getString(devNameKey, "")
        } else {
            privMode = savedInstanceState.getBoolean(PRIVATE_MODE, true)
            showHelp = savedInstanceState.getBoolean(HELP, true)
            devName = savedInstanceState.getString(devNameKey, "")
        }


        // The host must be MainActivity, since the cast fails for any other activity.
        adRequest = (activity as MainActivity).getAdRequest()
        mAdView.loadAd(adRequest)

        if (showHelp) showOverLayHelp(context)
        // The switch is set before its listener is attached, so restoring the state does not write
        // the preference again.
        mSwPrivMode.isChecked = privMode
        mSwPrivMode.setOnCheckedChangeListener { _, isChecked ->
            privMode = isChecked
            sPref.edit().putBoolean(PRIVATE_MODE, isChecked).apply()
        }
        mBtnTest.setOnClickListener(this)
        mBtnAdd.setOnClickListener(this)

        // The fragment is passed as the adapter's change listener, and the adapter must exist
        // before the tracker is built around it.
        adapter = ApplicationListAdapter(context)
        adapter.setChangeListener(this)
        mAppList.adapter = adapter
        mAppList.setHeaderCount(adapter.headCount)
        mAppList.itemAnimator = null
        // Keys are application ids stored as Long, matching the long storage strategy and the ids
        // read by delete and showDialog.
        val tracker = SelectionTracker.Builder<Long>(
            "applicationId",
            mAppList,
            adapter.getKeyProvider(),
            AppIdItemDetailsLookup(mAppList),
            StorageStrategy.createLongStorage()
        ).build()
        adapter.tracker = tracker

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        mFragmentViewModel.pagedApplications.observe(viewLifecycleOwner, Observer(adapter::submitList))
        // Each error event is shown as a short toast with its message.
        mViewModel.errorEvent.observe(viewLifecycleOwner, Observer { error ->
            Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
        })

        tracker.addObserver(AppSelectionObserver(this))
        // The selection is restored after the observer is added, so it reopens the action mode.
        if (savedInstanceState != null) tracker.onRestoreInstanceState(savedInstanceState)
        return view
    }

    /**
     * Shows a translucent full-screen overlay; tapping it dismisses the overlay and stores false
     * under HELP in "pref2", so later fresh starts skip it.
     */
    override fun showOverLayHelp(context: Context) {
        val topDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        topDialog.setContentView(R.layout.help_notif)
        val overlayLayout = topDialog.findViewById<LinearLayout>(R.id.overlayLayout)
        overlayLayout.setOnClickListener {
            topDialog.dismiss()
            context.getSharedPreferences("pref2", Context.MODE_PRIVATE).edit().putBoolean(HELP, false).apply()
        }
        topDialog.show()
    }

    /**
     * Only APP_RESULT replies are handled; after an edit the action mode is closed and the edited
     * row is redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            APP_RESULT -> if (data != null) {
                actionMode?.finish()
                // A missing APP_POS gives -1; the check below skips the update in that case.
                // APP_POS is the row's adapter position, as the key provider gave it.
                val sourcePos: Int = data.getIntExtra("APP_POS", -1)
                if (sourcePos >= 0) adapter.notifyItemChanged(sourcePos)
            }
        }
    }

    /**
     * Clears every selected key, which fires the selection observers with an empty selection.
     */
    private fun clearSelections() {
        adapter.tracker.clearSelection()
    }

    /**
     * Deletes each selected application through the view model one by one; the selection itself is
     * left for the caller to clear, for example by finishing the action mode.
     */
    private fun delete() {
        val selection: Selection<Long> = adapter.tracker.selection
        Timber.d("restart App List")
        for (appId: Long in selection) {
            mViewModel.deleteApplicationItem(appId)
        }
    }

    /**
     * Each helper takes the fragment explicitly, so Java classes can read and change its private
     * state without it being made public.
     */
    companion object {
        // For the Java helpers (AppActionCallback, AppSelectionObserver, PrivateModeSwitchListener,
        // NotifHelpClickListener)
        @JvmStatic fun getAdapter(fragment: FragmentNotifications) = fragment.adapter
        @JvmStatic fun getActionMode(fragment: FragmentNotifications) = fragment.actionMode
        @JvmStatic fun setActionMode(fragment: FragmentNotifications, mode: ActionMode?) { fragment.actionMode = mode }
        @JvmStatic fun newActionModeCallback(fragment: FragmentNotifications): ActionMode.Callback = AppActionCallback(fragment)
        @JvmStatic fun setCount(fragment: FragmentNotifications, count: Int) = fragment.refreshCount(count)
        @JvmStatic fun getDialog(fragment: FragmentNotifications) = fragment.dialog
        @JvmStatic fun setDialog(fragment: FragmentNotifications, dialog: AlertDialog?) { fragment.dialog = dialog }
        @JvmStatic fun deleteSelected(fragment: FragmentNotifications) = fragment.delete()
        @JvmStatic fun getAppList(fragment: FragmentNotifications) = fragment.mAppList
        @JvmStatic fun clearSelection(fragment: FragmentNotifications) = fragment.clearSelections()
        @JvmStatic fun getShowHelp(fragment: FragmentNotifications) = fragment.showHelp
        @JvmStatic fun setPrivMode(fragment: FragmentNotifications, on: Boolean) { fragment.privMode = on }
        @JvmStatic fun getSPref(fragment: FragmentNotifications) = fragment.sPref

        /**
         * REQUEST_CODE is used for AddAppActivity and APP_RESULT for the edit dialog; PRIVATE_MODE
         * and HELP are keys shared by preferences and saved state.
         */
        private const val REQUEST_CODE: Int = 1
        private const val APP_RESULT: Int = 243454
        private const val PRIVATE_MODE = "private_mode"
        private const val HELP = "help_notif"
    }
}
