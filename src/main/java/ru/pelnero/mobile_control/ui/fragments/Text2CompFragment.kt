package ru.pelnero.mobile_control.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.continuations.AppDataManager
import ru.pelnero.mobile_control.ui.activity.MainActivity

/**
 * Sends typed text to the computer. Text shared from another app arrives in arguments[KEY_TEXT].
 * Errors are shown through BaseFragment.showError. The help overlay opens by itself until it has
 * been closed once (pref2/"help_text2comp"), and from the help menu item.
 */
class Text2CompFragment : BaseFragment(), MainActivity.HelpFragmentInterface {
    private val appDataManager: AppDataManager by inject()
    /**
     * SupervisorJob keeps one failed send from cancelling the scope for later sends; the scope
     * lives until onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private lateinit var editText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_text2comp, container, false)
        editText = view.findViewById(R.id.editText1)
        // After re-creation the EditText restores what was typed, so the shared text is set once.
        if (savedInstanceState == null) {
            arguments?.getString(KEY_TEXT)?.let { editText.setText(it) }
        }
        view.findViewById<Button>(R.id.button_send).setOnClickListener { send() }
        // Shown only on first creation, not after re-creation; the default true makes a fresh
        // install show it.
        if (savedInstanceState == null && prefs2(inflater.context).getBoolean(HELP_KEY, true)) {
            showHelp(inflater.context)
        }
        return view
    }

    private fun prefs2(context: Context) = context.getSharedPreferences("pref2", Context.MODE_PRIVATE)

    override fun showOverLayHelp(context: Context) {
        Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
            setContentView(R.layout.help_text2comp)
            findViewById<View>(R.id.overlayLayout).setOnClickListener {
                // Tapping anywhere on the overlay stops it from opening by itself again.
                prefs2(context).edit().putBoolean(HELP_KEY, false).apply()
                dismiss()
            }
            show()
        }
    }

    private fun send() {
        val text = editText.text.toString()
        // An empty field sends nothing.
        if (text.isEmpty()) return
        scope.launch {
            try {
                // The field is cleared once the computer has taken the text.
                appDataManager.requestText(text).fold({ editText.text.clear() }, { showError(it) })
            } catch (e: CancellationException) {
                // The screen has gone (onDestroy); nothing to show.
                throw e
            } catch (e: Exception) {
                // Any other failure goes to the dialog, which is dropped if the fragment is
                // detached by then.
                showError(e)
            }
        }
    }

    override fun onDestroy() {
        // Cancelled first so no pending send touches editText or shows a dialog once the fragment
        // is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val KEY_TEXT = "text2comp_text"
        private const val HELP_KEY = "help_text2comp"
    }
}
