package ru.pelnero.mobile_control.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.apps.MainViewModel
import ru.pelnero.mobile_control.models.db.ApplicationItem

/**
 * Edits the name and package of one row of the applications table. On OK the row is saved and the
 * target fragment gets onActivityResult(targetRequestCode, RESULT_OK, "APP_POS" = position).
 */
class AppEditDialog : DialogFragment() {
    private val mViewModel: MainViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the dialog was not built through newInstance, since the arguments hold
        // everything it needs.
        val args = requireArguments()
        // A null root works here because AlertDialog attaches the view through setView.
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_app_edit, null)
        val nameInput: EditText = view.findViewById(R.id.editText_app_name)
        val packageInput: EditText = view.findViewById(R.id.editText_package_name)
        // After re-creation the dialog restores the typed text over these.
        nameInput.setText(args.getString(KEY_NAME))
        packageInput.setText(args.getString(KEY_PACKAGE))
        // Both fields are trimmed before saving. An empty name or package is still saved.
        return AlertDialog.Builder(requireActivity())
                .setTitle(R.string.action_edit)
                .setView(view)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    save(args, nameInput.text.toString().trim(), packageInput.text.toString().trim())
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }

    /**
     * If the row is gone by the time OK is pressed, the save ends quietly and no result is sent.
     */
    private fun save(args: Bundle, name: String, packageName: String) {
        // The row is read again, so its other columns (switch state, words, icon) are kept.
        val item = mViewModel.getApplicationItem(args.getLong(KEY_ID)) ?: return
        mViewModel.saveApplicationItem(item.copy(appName = name, packageName = packageName))
        // No target fragment means no result. APP_POS carries the position that was given to
        // newInstance.
        val pos = args.getInt(KEY_POS)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("APP_POS", pos))
    }

    companion object {
        private const val KEY_ID = "app_id"
        private const val KEY_NAME = "app_name"
        private const val KEY_PACKAGE = "app_package"
        private const val KEY_POS = "app_pos"

        /**
         * Only the id and position are used for saving. The name and package only seed the input
         * fields.
         */
        fun newInstance(data: ApplicationItem, pos: Int): AppEditDialog {
            return AppEditDialog().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ID, data.id)
                    putString(KEY_NAME, data.appName)
                    putString(KEY_PACKAGE, data.packageName)
                    putInt(KEY_POS, pos)
                }
            }
        }
    }
}
