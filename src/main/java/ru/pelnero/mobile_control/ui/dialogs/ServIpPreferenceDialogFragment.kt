/*
 * Edits a server address preference in a dialog. The field starts from the stored address on first
 * creation, or from the saved "IpAddressText" value after recreation. The search button asks
 * ConnectViewModel for servers, and each list it emits is deduplicated and posted to the edit
 * field through IpListUpdateRunnable. The companion accessors give the helper classes access to
 * the edit field, progress bar, pick-list array and list dialog. onBindDialogView must run before
 * setIps, onClick or onDialogClosed, because those read its lateinit views.
 */
package ru.pelnero.mobile_control.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.preference.PreferenceDialogFragmentCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.pelnero.mobile_control.Id
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.apps.ConnectViewModel

class ServIpPreferenceDialogFragment : PreferenceDialogFragmentCompat(), View.OnClickListener {
    private var ipsDialog: Dialog? = null
    private lateinit var mIpAdress: EditText
    /**
     * Text placed into the edit field at bind time, and the value written to saved state.
     */
    private var ipAdress: String? = null
    private lateinit var mBtnIpAdress: ImageButton
    /**
     * Backs the pick list shown by createIpsDialog; helpers read it through getIps.
     */
    private var ipsArr: Array<String>? = null
    private val mViewModel: ConnectViewModel by viewModel()
    private lateinit var mProgressBar: ProgressBar

    /**
     * The cast throws if this dialog is opened for a preference of any other type.
     */
    private val servIpPreference: ServIpPreference
        get() = preference as ServIpPreference

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("IpAddressText", ipAdress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ipAdress = if (savedInstanceState == null) {
            servIpPreference.playerControlServerAddress
        } else {
            savedInstanceState.getString("IpAddressText")
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val text = mIpAdress.text.toString()
            val preference = servIpPreference
            // Preference change listeners can veto the new text; when one returns false, nothing
            // is stored.
            if (preference.callChangeListener(text)) {
                preference.setServerAddress(text)
            }
        }
    }

    override fun onCreateDialogView(context: Context?): View? {
        // No parent is passed and attach is false; the returned view is attached by the dialog
        // itself.
        return LayoutInflater.from(context).inflate(R.layout.pref_ip_serv, null, false)
    }

    override fun onBindDialogView(view: View?) {
        super.onBindDialogView(view)
        // The lateinit views are assigned only inside this block, so a null view leaves them
        // unset.
        view?.let {
            mIpAdress = it.findViewById(Id.ipAdress)
            mProgressBar = it.findViewById(Id.progressBar)
            mBtnIpAdress = it.findViewById(Id.btnIpAdress)
            mIpAdress.setText(ipAdress)
            mBtnIpAdress.setOnClickListener(this)
        }
        val ipListObserver = Observer<List<String>> {
            setIps(it.orEmpty().distinct())
        }
        // Observing with the fragment as owner keeps updates tied to its lifecycle; each emission
        // (empty without Wi-Fi, each PC once) posts an update onto the edit field's queue.
        mViewModel.foundAddresses.observe(this, ipListObserver)
    }

    private fun setIps(ips: List<String>?) {
        if (ips != null) {
            // Posting defers the update to the edit field's message queue; the runnable gets the
            // fragment, the count and the list.
            mIpAdress.post(IpListUpdateRunnable(this, ips.size, ips))
        }
    }

    /**
     * The array is stored before the builder uses it, so item indexes line up with getIps; the
     * returned dialog is already showing.
     */
    protected fun createIpsDialog(list: List<String>): Dialog {
        ipsArr = list.toTypedArray()
        return AlertDialog.Builder(context)
            .setTitle(R.string.pref_select_ip)
            .setItems(ipsArr, IpItemClickListener(this))
            .show()
    }

    override fun onClick(v: View) {
        // The spinner is shown before the search; hiding it is left to whatever handles the
        // search result.
        mProgressBar.visibility = View.VISIBLE
        mViewModel.searchServers()
    }

    companion object {

        /**
         * The preference key goes under "key", the argument from which
         * PreferenceDialogFragmentCompat finds its preference.
         */
        fun newInstance(key: String): ServIpPreferenceDialogFragment {
            val fragment = ServIpPreferenceDialogFragment()
            Bundle(1).let {
                it.putString("key", key)
                fragment.arguments = it
            }
            return fragment
        }

        // For the Java helpers IpItemClickListener, IpListUpdateRunnable and SetTextRunnable
        @JvmStatic
        fun getIpAddressInput(owner: ServIpPreferenceDialogFragment) = owner.mIpAdress

        @JvmStatic
        fun getProgressBar(owner: ServIpPreferenceDialogFragment) = owner.mProgressBar

        @JvmStatic
        fun getIps(owner: ServIpPreferenceDialogFragment) = owner.ipsArr

        @JvmStatic
        fun setIpsDialog(owner: ServIpPreferenceDialogFragment, dialog: Dialog) {
            owner.ipsDialog = dialog
        }

        // For SetIpsReference, the function reference to setIps
        @JvmStatic
        fun updateIps(owner: ServIpPreferenceDialogFragment, ips: List<String>?) = owner.setIps(ips)
    }
}
