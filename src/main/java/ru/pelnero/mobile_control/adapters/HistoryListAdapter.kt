/*
 * Binds history entries, each with an app name, text, timestamp and app icon, into rows that
 * follow one header row. Row selection runs through a SelectionTracker keyed by item id: the
 * adapter hands the tracker its key provider, and each ItemHolder reports its adapter position and
 * item id as item details. The tracker must be set before any item row is bound, since binding
 * reads it to mark selected rows.
 */
package ru.pelnero.mobile_control.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.models.db.HistoryAppItem
import java.text.SimpleDateFormat
import java.util.Date

class HistoryListAdapter(context: Context) : HeaderAdapter<HistoryAppItem, HistoryListAdapter.ItemHolder>(diffCallback) {
    companion object {
        /**
         * Kept in the companion so it can be passed to the superclass constructor, where no
         * instance member is usable yet.
         */
        private val diffCallback = HistoryItemDiffCallback()
    }

    private val pm: PackageManager = context.packageManager

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Must be assigned before the first item row binds, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: SelectionTracker<Long>

    // Selection keys are the history item ids
    private val keyProvider = object : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_CACHED) {
        // idKeyProvider is read only when a method is called, so its later declaration is already
        // initialized by then.
        override fun getKey(position: Int): Long? = idKeyProvider.getKey(position)

        override fun getPosition(key: Long): Int = idKeyProvider.getPosition(key)
    }

    fun getKeyProvider(): ItemKeyProvider<Long> = keyProvider

    // The tracker's key provider: it skips the header row both ways.
    private val idKeyProvider = HistoryKeyProvider(this, ItemKeyProvider.SCOPE_CACHED)


    /**
     * Scans the current list linearly and returns the data index of the first item with this id,
     * not its adapter position; null when no item matches or there is no list.
     */
    fun findDataPosition(key: Long): Int? {
        currentList?.forEachIndexed { index, item ->
            if (item.id == key) return index
        }
        return null
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun getItemDetails(): HistoryIdItemDetails {
            // A negative data position reads no item, so the details carry a null key.
            val position = adapterToDataPosition(adapterPosition)
            val item = if (position < 0) null else getItem(position)
            return HistoryIdItemDetails(adapterPosition, item?.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            // header view type
            1 -> layoutInflater.inflate(R.layout.notifications_list_header, parent, false)
            else -> layoutInflater.inflate(R.layout.history_item, parent, false)
        }
        return ItemHolder(view)

    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
    }

    /**
     * The header layout's root view must be a TextView, or this cast throws.
     */
    override fun onBindHeaderViewHolder(holder: ItemHolder, position: Int, payloads: List<Any>) {
        (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.hist_list_help)
    }

    override fun onBindItemViewHolder(holder: ItemHolder, position: Int, payloads: List<Any>) {
        val item = getItem(position)
        with(holder.itemView) {
            if (item != null) {
                // Debug log of the row's adapter position and app name, with one stack frame and
                // the thread.
                val logger = XLog.b()
                logger.st(1)
                logger.t()
                logger.d("appName -> %d - %s", holder.adapterPosition, item.appName)
                findViewById<TextView>(R.id.textView_appName).text = item.appName
                findViewById<TextView>(R.id.textView_text).text = item.text
                // item.time is taken as epoch milliseconds.
                findViewById<TextView>(R.id.textView_time).text = dateFormat.format(Date(item.time))
                isSelected = tracker.isSelected(item.id);
                // Apps that are no longer installed have no icon; the lookup failure is logged and
                // the image cleared, so a recycled row shows no other app's icon.
                try {
                    val icon = pm.getApplicationIcon(item.packageName)
                    findViewById<ImageView>(R.id.image_app).setImageDrawable(icon)
                } catch (e: PackageManager.NameNotFoundException) {
                    XLog.e("App icon not found", e);
                    findViewById<ImageView>(R.id.image_app).setImageDrawable(null)
                }

            } else {
                // A null item clears every field and the selection, so a recycled row keeps
                // nothing of its previous item.
                findViewById<TextView>(R.id.textView_appName).text = ""
                findViewById<TextView>(R.id.textView_text).text = ""
                findViewById<TextView>(R.id.textView_time).text = ""
                findViewById<ImageView>(R.id.image_app).setImageDrawable(null)
                isSelected = false
            }
        }
    }
}
