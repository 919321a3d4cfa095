/*
 * Shows installed-app records as a RecyclerView list with an optional text header row, each row
 * holding the app's icon, names and a trigger switch. Rows are bound from the list held by
 * HeaderAdapter, and adapter positions are turned into data positions by skipping the header.
 * Selection works through the tracker, which must be assigned before any row is bound, and the key
 * provider, which maps rows to item ids. The switch listener is attached only while a row is on
 * screen.
 */
package ru.pelnero.mobile_control.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import kotlinx.android.extensions.LayoutContainer
import ru.pelnero.mobile_control.R
import ru.pelnero.mobile_control.models.db.ApplicationItem

class ApplicationListAdapter (context: android.content.Context) : HeaderAdapter<ApplicationItem, ApplicationListAdapter.ItemHolder>(diffCallback) {
    private val pm: PackageManager = context.packageManager
    private var changeListener: CompoundButton.OnCheckedChangeListener? = null
    lateinit var tracker: SelectionTracker<Long>
    /**
     * Looks up idKeyProvider each time it is called rather than when it is built, so declaring
     * idKeyProvider further down is fine.
     */
    private val keyProvider = object : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_CACHED) {
        override fun getKey(position: Int): Long? {
            return idKeyProvider.getKey(position)
        }

        override fun getPosition(key: Long): Int {
            return idKeyProvider.getPosition(key)
        }
    }

    fun getKeyProvider(): ItemKeyProvider<Long> = keyProvider

    // The tracker's key provider: it skips the header row both ways.
    private val idKeyProvider = AppIdKeyProvider(this, ItemKeyProvider.SCOPE_CACHED)

    fun setChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        changeListener = listener
    }

    /**
     * Returns the index of the item with this id in the current list, e.g. id 7 at index 2 gives
     * 2; a missing id (indexOfFirst gives -1) or no list gives null.
     */
    fun findDataPosition(key: Long): Int? {
        val appsList = currentList ?: return null
        return appsList.indexOfFirst { it.id == key }.takeIf { it >= 0 }
    }

    /**
     * The listener is attached here and removed on detach. A row is bound before it is attached,
     * so setting isChecked during binding does not fire the listener.
     */
    override fun onViewAttachedToWindow(holder: ItemHolder) {
        super.onViewAttachedToWindow(holder)

        // 1 is the header view type, 2 a normal item
        when(holder.itemViewType) {
            1 -> {
                /* NOP */
            }
            2 -> {
                holder.containerView.findViewById<Switch>(R.id.switch_app).setOnCheckedChangeListener(changeListener)
            }
        }
    }

    override fun onBindHeaderViewHolder(holder: ItemHolder, position: Int, payloads: List<Any>) {
        with(holder.itemView as TextView) {
            text = context.getString(R.string.notif_list_help)
        }
    }

    /**
     * The header type is used only at position 0, and only when headCount is 1; with no header,
     * position 0 is a normal item.
     */
    override fun getItemViewType(position: Int): Int {
        // 1 is the header view type, 2 a normal item
        return if(position == 0 && headCount == 1)
            1
        else
            2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = when (viewType) {
            1 -> inflater.inflate(R.layout.notifications_list_header, parent, false)
            else -> inflater.inflate(R.layout.app_list_item2, parent, false)
        }

        return ItemHolder(view)
    }

    /**
     * Every field is reset in both branches so that a recycled view never keeps the previous app's
     * data.
     */
    override fun onBindItemViewHolder(holder: ItemHolder, position: Int, payloads: List<Any>) {
        val item = getItem(position)

        if (item != null) {
            val logger = XLog.b()
            logger.st(1)
            logger.t()
            logger.d("packageName -> %d - %s", holder.adapterPosition, item.packageName)

            holder.containerView.findViewById<TextView>(R.id.textView_pName).text = item.packageName
            holder.containerView.findViewById<TextView>(R.id.textView_appName).text = item.appName
            holder.containerView.findViewById<Switch>(R.id.switch_app).isChecked = item.isTrigger
            // The item id is stored on the switch so that the shared change listener can tell
            // which app was toggled.
            holder.containerView.findViewById<Switch>(R.id.switch_app).tag = item.id
            holder.itemView.isSelected = tracker.isSelected(item.id)

            try {
                // Throws NameNotFoundException if the package is not installed; the row then shows
                // no icon.
                holder.containerView.findViewById<ImageView>(R.id.image_app).setImageDrawable(pm.getApplicationIcon(item.packageName))
            } catch (e: PackageManager.NameNotFoundException) {
                XLog.e("App icon not found", e)
                holder.containerView.findViewById<ImageView>(R.id.image_app).setImageDrawable(null)
            }
        } else {
            holder.containerView.findViewById<TextView>(R.id.textView_pName).text = ""
            holder.containerView.findViewById<TextView>(R.id.textView_appName).text = ""
            holder.containerView.findViewById<Switch>(R.id.switch_app).tag = null
            holder.itemView.isSelected = false

            holder.containerView.findViewById<ImageView>(R.id.image_app).setImageDrawable(null)
        }
    }

    override fun onViewDetachedFromWindow(holder: ItemHolder) {
        super.onViewDetachedFromWindow(holder)
        when(holder.itemViewType) {
            2 -> {
                holder.containerView.findViewById<Switch>(R.id.switch_app).setOnCheckedChangeListener(null)
            }
        }
    }

    /**
     * A selection-change payload only refreshes the selected state. Every other bind is passed to
     * super. The position is converted first because it still counts the header.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        payloads.find { (it as String) == SelectionTracker.SELECTION_CHANGED_MARKER }
                ?: return super.onBindViewHolder(holder, position, payloads)

        val item = getItem(adapterToDataPosition(position))
        if (item != null) {
            holder.itemView.isSelected = tracker.isSelected(item.id)
        }
    }

    /**
     * All binding happens in the payload overload, which is the one RecyclerView calls, so this
     * body is empty.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
    }

    inner class ItemHolder (view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View = view

        /**
         * The header row gives null, so the selection tracker cannot select it. The id is null if
         * no item is bound at this position.
         */
        fun getItemDetails(): AppIdItemDetails? {
            return when(itemViewType) {
                1 -> null
                else -> AppIdItemDetails(adapterPosition, getItem(adapterToDataPosition(adapterPosition))?.id)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion because it must exist before the instance, since it is passed to
         * the superclass constructor.
         */
        private val diffCallback = AppItemDiffCallback()
    }
}
