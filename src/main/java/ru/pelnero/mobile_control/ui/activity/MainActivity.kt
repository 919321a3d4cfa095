/*
 * Hosts five screens in one container and switches between them from a navigation drawer, or
 * without the drawer when the layout has no drawer_layout. onCreate runs in a fixed order: it
 * binds views, sets up ads, applies the language, chooses drawer or two-pane mode, starts or waits
 * for the old database migration, opens shared text, enables the notification listener on first
 * run, and shows the rate prompt. selectFragment is the single path that changes screens. It keeps
 * helpFragment, menuItems and mSelectedPosition in step, so the help action and saved state follow
 * the visible screen.
 */
package ru.pelnero.mobile_control.ui.activity

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.components.backup.OldBackupAgent
import ru.pelnero.mobile_control.services.KkNotifListenerService
import ru.pelnero.mobile_control.ui.dialogs.WaitDialogFragment
import ru.pelnero.mobile_control.ui.fragments.FragmentNotifications
import ru.pelnero.mobile_control.ui.fragments.HistoryNotifFragment
import ru.pelnero.mobile_control.ui.fragments.PlayerControlFragment
import ru.pelnero.mobile_control.ui.fragments.Text2CompFragment
import ru.pelnero.mobile_control.ui.fragments.VolumeFragment
import ru.pelnero.mobile_control.apps.MainViewModel
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The NavigationView reports taps to onNavigationItemSelected because assignViews registers this
 * activity as its listener.
 */
class MainActivity
    : AppCompatActivity(),
        NavigationView.OnNavigationItemSelectedListener {

    // Every screen must implement this, or selectFragment throws. The help menu action calls
    // showHelp on the current screen with this activity as context.
    interface HelpFragmentInterface {
        fun showHelp(context: Context)
    }

    // Held weakly so the activity does not keep a replaced fragment alive. After the fragment is
    // collected, get() returns null and the help action does nothing.
    private var helpFragment: WeakReference<HelpFragmentInterface>? = null
    private var languageIndex: Int = 0
    private var adRequest: AdRequest? = null
    private var rateDialog: AlertDialog? = null
    private lateinit var mToolbar: Toolbar
    private var mDrawerLayout: DrawerLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    // True when the inflated layout has no drawer_layout. Every use of mDrawerLayout and
    // drawerToggle is guarded by this flag or by a null check.
    private var isTwoPane: Boolean = false
    // Index 0..4 of the visible screen, saved under "position" and read back in onCreate.
    private var mSelectedPosition: Int = 0
    // The order must match getFragment: 0 player, 1 volume, 2 notifications, 3 history, 4
    // text2comp. selectFragment checks the item at the same index.
    private var menuItems: Array<MenuItem>? = null
    private val mViewModel: MainViewModel by viewModel()

    companion object {
        // The same tag is used to show and to find the wait dialog, so a dialog restored after
        // rotation can still be dismissed.
        private const val FRAGMENT_WAITE_DIALOG = "WAITE_DIALOG_FRAGMENT_TAG"

        // @JvmStatic lets Java code call this as a static method. It forwards to the private
        // handler.
        @JvmStatic
        fun dispatchMigratedOldDb(activity: MainActivity, migrated: Boolean) = activity.onMigratedOldDb(migrated)

        // The rate button opens this package's store page and turns the prompt off.
        fun createRateDialog(ctx: Context): AlertDialog {
            val builder = AlertDialog.Builder(ctx)
            builder.setMessage(R.string.rate_app)
            builder.setPositiveButton(R.string.button_rate, RateAppClickListener(ctx))
            builder.setNegativeButton(android.R.string.cancel, null)
            return builder.create()
        }

        // Builds but does not show an OK/Cancel dialog. Only OK runs the caller's listener, and
        // Cancel just closes it.
        fun createConfirmDialog(ctx: Context, messageId: Int,
                                okListener: DialogInterface.OnClickListener): AlertDialog {
            val builder = AlertDialog.Builder(ctx)
            builder.setMessage(messageId)
            builder.setPositiveButton(android.R.string.ok, okListener)
            builder.setNegativeButton(android.R.string.cancel, null)
            return builder.create()
        }
    }

    // Called when the migration reports its end, both from the observer and from
    // dispatchMigratedOldDb.
    private fun onMigratedOldDb(success: Boolean) {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // onCreate reads this flag to decide whether to start the migration or wait for it.
        pref.edit().putBoolean("migrate_old_db", true).apply()

        (supportFragmentManager.findFragmentByTag(FRAGMENT_WAITE_DIALOG) as? WaitDialogFragment)?.dismiss()
    }

    // Builds a new instance on every call. Any position outside 0..4 throws.
    private fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> PlayerControlFragment()
            1 -> VolumeFragment()
            2 -> FragmentNotifications()
            3 -> HistoryNotifFragment()
            4 -> Text2CompFragment()
            else -> throw IllegalArgumentException("Fragment not found >> $position")
        }
    }

    private fun assignViews() {
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        mDrawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        navigationView.let {
            val menu = it.menu
            val notificationsItem: MenuItem = menu.findItem(R.id.notifications_item)
            val historyItem: MenuItem = menu.findItem(R.id.history_item)

            // The drawer items are kept in the order of positions, so menuItems[position] marks
            // the current screen.
            menuItems = arrayOf(
                    menu.findItem(R.id.player_control_item),
                    menu.findItem(R.id.volume_item),
                    notificationsItem,
                    historyItem,
                    menu.findItem(R.id.text2comp_item)
            )
            it.setNavigationItemSelectedListener(this)

            // Below KitKat the notification and history entries are hidden, but they keep their
            // slots so the indices still line up.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                notificationsItem.setVisible(false)
                historyItem.setVisible(false)
            }
        }

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }

    private fun initAdRequest() {
        adRequest = AdRequest.Builder().build()
    }

    // Shows the wait dialog and registers the observer before starting the migration, so
    // onMigratedOldDb can close the dialog when the work ends.
    private fun migrateOldDb() {
        WaitDialogFragment().show(supportFragmentManager, FRAGMENT_WAITE_DIALOG)
        // The observer is bound to this activity's lifecycle and stops when the activity is
        // destroyed.
        mViewModel.oldDbMigrated.value.observe(this, Observer<Boolean> {
            onMigratedOldDb(it)
        })
        mViewModel.startOldDbMigration()
    }

    // Index 0 keeps the system locale. Any other index is turned into a Locale by
    // SettingsActivity.localeFor.
    private fun setLanguage() {
        if (languageIndex > 0) {
            val locale = SettingsActivity.localeFor(languageIndex, this)
            Locale.setDefault(locale)
            val config = resources.configuration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale)
            } else {
                @Suppress("DEPRECATION")
                config.locale = locale
            }

            // Applied to this activity's resources on every API level, so the views inflated
            // after this call show the chosen language.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    // Called only when mDrawerLayout was found, which is what makes the !! below hold. Both
    // description strings are app_name.
    private fun setupDrawerToggle() {
        drawerToggle = ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.app_name, R.string.app_name)

        mDrawerLayout!!.addDrawerListener(drawerToggle!!)
    }

    // Null until onCreate has run initAdRequest.
    fun getAdRequest() = adRequest

    // The toggle exists only in drawer mode, hence the guard.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!isTwoPane) {
            drawerToggle!!.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        XLog.d("onCreate")
        assignViews()
        MobileAds.initialize(this, getString(R.string.admob_app_id))

        initAdRequest()

        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        val prefs2 = getSharedPreferences("pref2", Context.MODE_PRIVATE)

        // The preference is stored as a string. For example, "2" gives index 2 and a localized
        // configuration, while the default "0" leaves the locale unchanged.
        languageIndex = pref.getString(resources.getString(R.string.key_language), "0")!!.toInt()
        setLanguage()

        // The layout variant decides the mode: if drawer_layout is found the drawer is used,
        // otherwise the screen is two-pane.
        if (mDrawerLayout != null) {
            isTwoPane = false;
            setupDrawerToggle()
        } else {
            isTwoPane = true
        }

        // Screen to show: 0 on a fresh start, the saved position on re-creation, or 4 when text
        // was shared.
        var fragmentItem = 0
        if (savedInstanceState != null) {
            fragmentItem = savedInstanceState.getInt("position")

            // The fragment manager has already restored the screen in the container, so it is
            // re-attached as the help target.
            helpFragment = WeakReference(supportFragmentManager.findFragmentById(R.id.container) as HelpFragmentInterface)
            // A rotation during migration does not start it again, but waits for its end to close
            // the restored wait dialog and set the flag.
            if (!pref.getBoolean("migrate_old_db", false)) {
                mViewModel.oldDbMigrated.value.observe(this, Observer<Boolean> { onMigratedOldDb(it) })
            }
        } else {
            // Migration runs only on a fresh start and until the "migrate_old_db" flag is set.
            if (!pref.getBoolean("migrate_old_db", false)) {
                migrateOldDb()
            }
        }
        // sharedTextArguments removes EXTRA_TEXT from the launch intent once it has read it, so a
        // re-created activity does not open the shared text a second time.
        val extras = sharedTextArguments
        // When set extras only if was "Send" intent with text
        if (extras != null) {
            // Text2CompFragment receives the shared text under KEY_TEXT.
            fragmentItem = 4
        }

        // If the activity is being re-created, we have default fragment props
        // But need to set fragment params when Intent with text received
        if (savedInstanceState == null || extras != null) {
            // On re-creation without shared text, the restored fragment stays and no new
            // transaction is made.
            selectFragment(fragmentItem, extras)
        }

        // "pref2" is a separate private file. first_run defaults to true, so this block runs once
        // until that file is cleared.
        if (prefs2.getBoolean("first_run", true)) {
            prefs2.edit().putBoolean("first_run", false).apply()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Enables the listener service component and starts it. DONT_KILL_APP keeps the
                // app process running during the component change.
                packageManager.setComponentEnabledSetting(
                        ComponentName(applicationContext, KkNotifListenerService::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP)
                startService(Intent(applicationContext, KkNotifListenerService::class.java))
            }
        }

        // Shown on every onCreate until the rate button (RateAppClickListener) clears "rate_me".
        if (pref.getBoolean("rate_me", true)) {
            rateDialog = createRateDialog(this)
            rateDialog!!.show()
        }


        // Below Marshmallow, a backup is requested through OldBackupAgent on every onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            OldBackupAgent.requestBackup(this)
        }
    }

    // Returns arguments only for ACTION_SEND with a non-null EXTRA_TEXT and a type of exactly
    // "text/plain". For example, "text/html" or a send without text gives null.
    protected val sharedTextArguments: Bundle?
        get() {
            val intent = getIntent()
            val action = intent.action
            val type = intent.type
            if (Intent.ACTION_SEND == action && type != null) {
                val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                if ("text/plain" == type && sharedText != null) {
                    intent.removeExtra(Intent.EXTRA_TEXT)
                    val args = Bundle()
                    args.putString(Text2CompFragment.KEY_TEXT, sharedText)
                    return args
                }
            }

            return null
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // The toggle is registered only when the drawer exists, so it is removed under the same
    // condition.
    override fun onDestroy() {
        if (mDrawerLayout != null) {
            mDrawerLayout!!.removeDrawerListener(drawerToggle!!)
        }
        // onCreate shows the prompt again while it is unanswered.
        rateDialog?.dismiss()
        XLog.d("onDestroy")
        super.onDestroy()
    }

    // Settings and home consume the event. Help does not return early, so it also reaches super.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.action_help -> {
                // The target was set by selectFragment or by restoration in onCreate.
                helpFragment!!.get()?.showHelp(this)
            }
            // In two-pane mode there is no drawer, but the event is still consumed.
            android.R.id.home -> {
                if (!isTwoPane) {
                    mDrawerLayout!!.openDrawer(Gravity.START)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // Syncs the toggle icon after state restoration, so it matches whether the drawer is open or
    // closed.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (!isTwoPane) {
            drawerToggle!!.syncState()
        }
    }

    // onCreate reads this back as the screen to show after re-creation.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("position", mSelectedPosition)
    }

    override fun onStart() {
        XLog.d("onStart")

        super.onStart()
    }

    // Maps item ids to the same positions as menuItems. Unknown ids return false and leave the
    // selection unchanged.
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.volume_item -> selectFragment(1)
            R.id.player_control_item -> selectFragment(0)
            R.id.notifications_item -> selectFragment(2)
            R.id.history_item -> selectFragment(3)
            R.id.text2comp_item -> selectFragment(4)
            else -> return false
        }

        // selectFragment has already checked the item by position, and this checks the tapped item
        // itself.
        menuItem.setChecked(true)
        if (!isTwoPane) {
            mDrawerLayout!!.closeDrawers()
        }

        return true
    }

    // Throws for positions outside 0..4 or for screens without HelpFragmentInterface, and does so
    // before any transaction. Non-null extras become the new fragment's arguments.
    fun selectFragment(position: Int, extras: Bundle? = null) {
        val fragment = getFragment(position)
        if (fragment is HelpFragmentInterface) {
            this.helpFragment = WeakReference(fragment)
        } else {
            throw IllegalArgumentException("Fragment not HelpFragment")
        }

        if (extras != null) {
            fragment.arguments = extras
        }

        // Replaces the container's content with a slide animation, and commit schedules the
        // change. Because of this, helpFragment already points to the new screen before it is
        // attached.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.animator.slide_in_left, R.animator.slide_in_right)
                .replace(R.id.container, fragment)
                .commit()

        // Updates the drawer check and the saved position only after the transaction has been
        // committed.
        menuItems!![position].setChecked(true)
        mSelectedPosition = position
    }

    // In drawer mode, locking keeps the drawer closed and stops swipe opening, while unlocking
    // restores it. In two-pane mode the call does nothing.
    fun setLockMenu(lock: Boolean) {
        if (isTwoPane) {
            return
        }
        if (lock) {
            mDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            mDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }
}
