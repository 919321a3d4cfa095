package ru.pelnero.mobile_control.ui.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.ui.activity.MainActivity
import ru.pelnero.mobile_control.utils.DialogUtils

/**
 * Base of the drawer screens: shows the view model's errors in a dialog
 * and answers the help menu item with the screen's help overlay.
 */
abstract class BaseFragment : Fragment(), MainActivity.HelpFragmentInterface {

    /**
     * Alias of showErrorDialog, so either name shows the same dialog.
     */
    fun showError(error: Throwable) = showErrorDialog(error)

    // Errors that arrive while the fragment is not attached are dropped.
    fun showErrorDialog(error: Throwable) {
        val ctx = context ?: return
        // A throwable without a message still shows its toString, so the dialog is never blank.
        DialogUtils.createErrorDialog(ctx, getString(R.string.title_error), error.message ?: error.toString(),
                getString(R.string.button_ok), null).show()
    }

    /**
     * Subclasses override showOverLayHelp, not this; screens without an overlay keep the empty
     * default.
     */
    override fun showHelp(context: Context) = showOverLayHelp(context)

    open fun showOverLayHelp(context: Context) {
    }

    // Hooks of the action modes (AppActionCallback, HistoryActionCallback); nothing to do here.
    fun onActionModePrepared() {
    }

    fun onActionModeDestroyed() {
    }
}
