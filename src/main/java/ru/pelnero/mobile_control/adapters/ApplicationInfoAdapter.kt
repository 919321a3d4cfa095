package ru.pelnero.mobile_control.adapters

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import ru.pelnero.mobile_control.R

/**
 * The installed apps in AddAppActivity: icon, label and package per row. Apps already in the
 * applications table are dimmed and can't be selected (InstalledAppSelectionPredicate).
 */
class ApplicationInfoAdapter(context: Context) : BaseRVAdapter<ApplicationInfoAdapter.ItemHolder, ApplicationInfo>() {
    private val pm: PackageManager = context.packageManager
    // Package names already in the applications table
    private var addedPackages: List<String> = emptyList()
    /**
     * Assigned from outside after construction. Binding checks isInitialized, so rows can be drawn
     * before the tracker exists.
     */
    lateinit var tracker: SelectionTracker<ApplicationInfo>
    /**
     * Keys are resolved from this adapter's current items.
     */
    val keyProvider: ItemKeyProvider<ApplicationInfo> = InstalledAppKeyProvider(this, ItemKeyProvider.SCOPE_MAPPED)

    fun setAppsList(apps: List<ApplicationInfo>?, packageNames: List<String>?) {
        // A copy, so later changes to the caller's list don't reach the adapter. Null gives an
        // empty list.
        data = apps?.toMutableList() ?: ArrayList()
        resetFilter()
        // Null means no package counts as added, so every row is drawn at full opacity.
        addedPackages = packageNames?.toList() ?: emptyList()
        // Full redraw, since both the rows and the added set may have changed.
        notifyDataSetChanged()
    }

    fun setApps(apps: List<ApplicationInfo>?, packageNames: List<String>?) = setAppsList(apps, packageNames)

    // The search box matches what a row shows: the label and the package name.
    override fun filterText(item: ApplicationInfo): String = "${pm.getApplicationLabel(item)} ${item.packageName}"

    /** True when the package is already in the applications table. */
    fun isAlreadyAdded(packageName: String?): Boolean = packageName in addedPackages

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.installed_app_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.label.text = pm.getApplicationLabel(item)
        holder.packageName.text = item.packageName
        holder.icon.setImageDrawable(pm.getApplicationIcon(item))
        // Only the look is set here: added apps are drawn at half opacity. Blocking their
        // selection is done by the predicate.
        holder.itemView.alpha = if (isAlreadyAdded(item.packageName)) 0.5f else 1f
        // The tracker redraws a row with the "Selection-Changed" payload, which lands here too.
        holder.itemView.isSelected = ::tracker.isInitialized && tracker.isSelected(item)
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.image_app)
        val label: TextView = view.findViewById(R.id.textView_appName)
        val packageName: TextView = view.findViewById(R.id.textView_pName)

        fun getItemDetails(): InstalledAppItemDetails? {
            val position = adapterPosition
            // NO_POSITION while the holder has no current adapter item, for example after a
            // removal. The selection library then gets no details for it.
            if (position == RecyclerView.NO_POSITION) return null
            return InstalledAppItemDetails(position, getItem(position))
        }
    }
}
