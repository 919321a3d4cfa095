/*
 * Shows the notification history as a selectable list and deletes entries through MainViewModel.
 * HistoryFrViewModel's paged history feeds HistoryListAdapter. Selection runs on a
 * SelectionTracker of Long item ids, created in onCreateView and stored on the adapter. The Java
 * helpers HistorySelectionObserver and HistoryActionCallback reach the fragment's private state
 * (adapter, action mode, dialog, list) through the companion accessors. They open a contextual
 * action mode while items are selected, and deletion waits for the list animation to end. The ad
 * view follows the fragment's pause, resume and destroy.
 */
package ru.pelnero.mobile_control.ui.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.elvishew.xlog.XLog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.adapters.HistoryIdItemDetailsLookup
import ru.pelnero.mobile_control.adapters.HistoryListAdapter
import ru.pelnero.mobile_control.ui.activity.MainActivity
import ru.pelnero.mobile_control.ui.views.EmptyRecyclerView
import ru.pelnero.mobile_control.apps.HistoryFrViewModel
import ru.pelnero.mobile_control.apps.MainViewModel

class HistoryNotifFragment : BaseFragment(), MainActivity.HelpFragmentInterface {
    /**
     * Assigned only in onCreateView, so onSaveInstanceState, clearAdapterSelection and the
     * companion accessors throw UninitializedPropertyAccessException if they run before the view
     * is created.
     */
    private lateinit var adapter: HistoryListAdapter
    private var adView: AdView? = null
    private var adRequest: AdRequest? = null
    private var notifList: EmptyRecyclerView? = null
    /**
     * Non-null only while the contextual bar is shown; onDestroyActionMode resets it, so the next
     * non-empty selection starts a fresh mode.
     */
    private var actionMode: ActionMode? = null
    /**
     * Kept so that ending the action mode can dismiss a confirmation that is still open.
     */
    private var dialog: AlertDialog? = null
    private val mViewModel: MainViewModel by viewModel()
    private val mFragmentViewModel: HistoryFrViewModel by viewModel()

    // Not registered: HistorySelectionObserver does this job, and also reopens the mode for a
    // restored selection.
    private val selectionObserver = object : SelectionTracker.SelectionObserver<Long>() {
        override fun onSelectionChanged() {
            val count = adapter.tracker.selection.size()
            // The first selected item starts the mode and later changes only retitle it; dropping
            // to zero finishes the mode, whose onDestroyActionMode clears the field.
            if (count > 0) {
                if (actionMode == null)
                    actionMode = (requireActivity() as MainActivity).startSupportActionMode(actionCallback)
                updateCounter(count)
            } else {
                actionMode?.finish()
            }
        }
    }

    // Not used: HistoryActionCallback is the fuller action mode (delete all, a confirmation, the
    // drawer lock).
    private val actionCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // A single untitled delete icon, so onActionItemClicked does not need to check which
            // item was tapped.
            menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "")
                    .setIcon(android.R.drawable.ic_menu_delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            return true
        }

        // Returning false reports that the menu was not changed.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // OK only starts the animation; the actual deletion happens in onAnimationEnd and
            // reads whatever is selected at that moment.
            dialog = AlertDialog.Builder(requireActivity())
                    .setTitle(android.R.string.dialog_alert_title)
                    .setPositiveButton(android.R.string.ok) { _, _ -> scheduleEmptyAnimation() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // The dialog belongs to this mode and is closed with it, and the tracker is emptied
            // for the next mode.
            dialog?.dismiss()
            clearAdapterSelection()
            actionMode = null
        }
    }

    private fun clearAdapterSelection() {
        adapter.tracker.clearSelection()
    }

    // Selected items are removed once the list animation has finished
    private fun scheduleEmptyAnimation() {
        notifList!!.runAnimation(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Deleting must come before clearing, because deleteSelectedItems iterates the
                // tracker's selection; in the reverse order nothing would be deleted.
                deleteSelectedItems()
                clearAdapterSelection()
            }
        })
    }

    private fun deleteSelectedItems() {
        XLog.d("restart Notif List")
        // One deleteHistoryItem call per selected Long id, for example three selected rows give
        // three calls, and an empty selection makes none.
        for (key in adapter.tracker.selection)
            mViewModel.deleteHistoryItem(key)
    }

    override fun onDestroy() {
        adView?.destroy()
        // Finishing runs the callback's onDestroyActionMode, which dismisses the dialog and clears
        // the selection before the fragment goes away.
        actionMode?.finish()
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

    /**
     * This screen shows no help overlay.
     */
    override fun showHelp(context: Context) {
    }

    companion object {
        // For the Java helpers (HistoryActionCallback, HistorySelectionObserver,
        // NotifListAnimationListener)
        @JvmStatic fun getAdapter(fragment: HistoryNotifFragment) = fragment.adapter
        @JvmStatic fun getActionMode(fragment: HistoryNotifFragment) = fragment.actionMode
        @JvmStatic fun setActionMode(fragment: HistoryNotifFragment, mode: ActionMode?) { fragment.actionMode = mode }
        /**
         * Builds a new HistoryActionCallback on each call instead of returning the actionCallback
         * field.
         */
        @JvmStatic fun getActionCallback(fragment: HistoryNotifFragment): ActionMode.Callback = HistoryActionCallback(fragment)
        @JvmStatic fun setCount(fragment: HistoryNotifFragment, count: Int) = fragment.updateCounter(count)
        @JvmStatic fun getDialog(fragment: HistoryNotifFragment) = fragment.dialog
        @JvmStatic fun setDialog(fragment: HistoryNotifFragment, dialog: AlertDialog?) { fragment.dialog = dialog }
        // Delete all: the list fades out, then NotifListAnimationListener clears the history.
        @JvmStatic fun animateEmptyView(fragment: HistoryNotifFragment) = fragment.notifList!!.runAnimation(NotifListAnimationListener(fragment))
        @JvmStatic fun deleteSelected(fragment: HistoryNotifFragment) = fragment.deleteSelectedItems()
        @JvmStatic fun getNotifList(fragment: HistoryNotifFragment) = fragment.notifList
        @JvmStatic fun clearSelection(fragment: HistoryNotifFragment) = fragment.clearAdapterSelection()
        @JvmStatic fun viewModelOf(fragment: HistoryNotifFragment) = fragment.mViewModel
    }

    private fun updateCounter(count: Int) {
        // The title is the bare count, for example "3" for three selected rows; nothing happens
        // when no mode is open.
        actionMode?.title = Integer.toString(count)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the selection into the same bundle that onCreateView hands to
        // tracker.onRestoreInstanceState.
        adapter.tracker.onSaveInstanceState(outState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val hostActivity = requireActivity()
        val view = inflater.inflate(R.layout.fragment_history_notif, container, false)
        notifList = view.findViewById(R.id.list_notif)
        adView = view.findViewById(R.id.adView)
        val emptyView: RelativeLayout = view.findViewById(R.id.view_empty)
        notifList!!.setEmptyView(emptyView)
        // The cast requires MainActivity as host; the ad request comes from there.
        adRequest = (hostActivity as MainActivity).getAdRequest()
        adView!!.loadAd(adRequest!!)

        adapter = HistoryListAdapter(hostActivity)
        notifList!!.adapter = adapter
        notifList!!.headerCount = adapter.headCount
        // Selection keys are Long item ids; the adapter's key provider maps them to list positions.
        val tracker: SelectionTracker<Long> = SelectionTracker.Builder("historyId",
                notifList!!,
                adapter.getKeyProvider(),
                HistoryIdItemDetailsLookup(notifList!!),
                StorageStrategy.createLongStorage()).build()
        // Must be set before the observers below fire, since the selection observer and the
        // animation callbacks all read adapter.tracker.
        adapter.tracker = tracker

        // Each new paged list replaces the adapter contents; observing with the view lifecycle
        // stops updates once the view is destroyed.
        mFragmentViewModel.pagedHistory.observe(viewLifecycleOwner, Observer(adapter::submitList))

        mViewModel.errorEvent.observe(viewLifecycleOwner, Observer(this::showError))
        tracker.addObserver(HistorySelectionObserver(this))
        // The selection is restored after the observer is added, so it reopens the action mode.
        savedInstanceState?.let {
            // Only a recreated fragment restores a selection; a first creation starts with none
            // selected.
            tracker.onRestoreInstanceState(it)
        }
        return view
    }
}
