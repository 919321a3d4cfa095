/*
 * Lists the installed apps, lets the user filter them with a search box and select several, and
 * hands the selection to AppsViewModel when the add action is chosen. onCreate wires the adapter,
 * a SelectionTracker keyed by ApplicationInfo objects, and two observers. The observers reach back
 * into the activity through the companion's static accessors: one takes the view model's app list,
 * and the other reacts to selection changes. The adapter's tracker must be assigned before any
 * menu action reads it.
 */
package ru.pelnero.mobile_control.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.adapters.ApplicationInfoAdapter
import ru.pelnero.mobile_control.adapters.InstalledAppItemDetailsLookup
import ru.pelnero.mobile_control.adapters.InstalledAppSelectionPredicate
import ru.pelnero.mobile_control.apps.AppsViewModel
import ru.pelnero.mobile_control.ui.views.EmptyRecyclerView

class AddAppActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    private val viewModel: AppsViewModel by viewModel()

    private var listContent: EmptyRecyclerView? = null
    private lateinit var adapter: ApplicationInfoAdapter

    /**
     * A positive count becomes the whole title, so three selected apps show "3". Zero or less
     * restores the default string resource.
     */
    private fun setTitleCount(count: Int) {
        if (count > 0) {
            title = count.toString()
        } else {
            setTitle(R.string.title_add_apps)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_app)

        listContent = findViewById(R.id.list_content)

        this.setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter = ApplicationInfoAdapter(this@AddAppActivity)
        // The non-null assertions rely on the layout containing list_content, which is assigned
        // just above.
        listContent!!.adapter = adapter

        // Set up the list's view
        val loading = findViewById<ProgressBar>(R.id.loading_progress)
        listContent!!.setEmptyView(loading)

        // A fresh start, or a recreation whose view model holds no list (after the process was
        // ended), loads the app lists; otherwise the view model's list comes back to the observer.
        if (savedInstanceState == null || viewModel.installedApps.value == null) {
            viewModel.refreshPackageNames()
            viewModel.loadInstalledApps()
        } else {
            val appsList = savedInstanceState.getParcelableArrayList<ApplicationInfo>("list_app")
            val instaledAppList = savedInstanceState.getStringArrayList("instaled_apps")
            adapter.setAppsList(appsList, instaledAppList)
        }

        // Selection keys are the ApplicationInfo objects themselves. That is why the storage
        // strategy is parcelable and why saveApps later receives a list of ApplicationInfo.
        val keyProvider = adapter.keyProvider
        val detailsLookup = InstalledAppItemDetailsLookup(listContent!!)
        val storage = StorageStrategy.createParcelableStorage(ApplicationInfo::class.java)

        // The tracker needs the adapter already attached to the list. The predicate built from the
        // adapter decides which rows may be selected.
        val tracker = SelectionTracker.Builder(
            "applicationId",
            listContent!!,
            keyProvider,
            detailsLookup,
            storage
        )
                .withSelectionPredicate(
                        InstalledAppSelectionPredicate(adapter)
                )
                .build()
        // The adapter holds the tracker, and onOptionsItemSelected reads the selection back
        // through it.
        adapter.tracker = tracker

        // Отображаем список приложений
        viewModel.installedApps.observe(this, AppListObserver(this))

        // Перерисовываем заголовок в зависимости от количества выбранных приложений
        tracker.addObserver(SelectionCountObserver(this, tracker))

        // The result is set once, up front, so leaving by Up, by the add action or by Back all
        // return RESULT_OK with position 2 to the caller.
        val intent = Intent()
        intent.putExtra("position", 2)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_app_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = this.getString(R.string.app_search_hint)
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                // With nothing selected, nothing is saved, but the screen still closes.
                if (adapter.tracker.hasSelection()) {
                    val applicationIds = adapter.tracker.selection.toList()
                    viewModel.saveApps(applicationIds)
                }
                finish()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)

        }
    }

    /**
     * Returning false leaves the submit to SearchView's default handling. Filtering already
     * happens on every text change.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    /**
     * Every change, including clearing the box, goes to the adapter's filter. Only non-empty text
     * reports the change as handled: "" returns false, while "ma" returns true.
     */
    override fun onQueryTextChange(text: String?): Boolean {
        val hasQuery =   if (text.isNullOrEmpty()) {
            false
        } else {
            true
        }

        adapter.filter.filter(text)
        return hasQuery
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    companion object {
        @JvmStatic
        fun updateTitle(activity: AddAppActivity, count: Int) {
            activity.setTitleCount(count)
        }

        // For AppListObserver
        @JvmStatic
        fun adapterOf(activity: AddAppActivity) = activity.adapter

        @JvmStatic
        fun viewModelOf(activity: AddAppActivity) = activity.viewModel
    }
}
