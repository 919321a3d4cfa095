package ru.pelnero.mobile_control.adapters

import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * Adapter over a mutable list with an optional text filter; filtering swaps data for a new list
 * and never writes back into the list passed in.
 */
abstract class BaseRVAdapter<VH : RecyclerView.ViewHolder, T>(data: MutableList<T> = ArrayList()) : RecyclerView.Adapter<VH>() {
    var data: MutableList<T>
    fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private val mLock = Any()
    private var mFilter: ArrayFilter? = null
    private var mOriginalValues: MutableList<T>? = null
    /**
     * A null collection is ignored; otherwise items are appended to the current, possibly
     * filtered, list.
     */
    fun addDataAll(items: Collection<T>?) {
        if (items == null) return
        // Under mLock, as the filter copies the list under it on its own thread.
        synchronized(mLock) { data.addAll(items) }
        notifyDataSetChanged()
    }

    /** The text the search filter matches an item by; its toString() unless overridden. */
    open fun filterText(item: T): String = item.toString()

    /** Forgets the full list saved by the filter, for when new data replaces it. */
    protected fun resetFilter() {
        synchronized(mLock) { mOriginalValues = null }
    }

    val filter: Filter
        get() {
            // Created lazily and reused, so every caller shares one filter instance.
            if (mFilter == null) mFilter = ArrayFilter()
            return mFilter!!
        }

    private inner class ArrayFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val results = FilterResults()
            var originalValues = mOriginalValues
            // The first filter pass saves the full list under mLock; every later pass filters that
            // list, so clearing the query brings all rows back.
            if (originalValues == null) synchronized(mLock) { originalValues = data.toMutableList(); mOriginalValues = originalValues }
            // An empty or null query returns a copy of the full source list rather than filtering.
            if (sequence == null || sequence.isEmpty()) {
                val snapshot = synchronized(mLock) { originalValues?.toMutableList() }
                results.values = snapshot
                results.count = snapshot!!.size
            } else {
                // Query and values are lowercased with the default locale, so matching ignores
                // case; a value matches by its filterText().
                val query = sequence.toString().lowercase(Locale.getDefault())
                val snapshot = synchronized(mLock) { originalValues?.toMutableList() }
                val count = snapshot!!.size
                val newValues = mutableListOf<T>()
                for (i in 0 until count) {
                    val value = snapshot[i]
                    val valueString = filterText(value).lowercase(Locale.getDefault())
                    // Match the whole text first, then each space-separated word
                    if (valueString.contains(query) || valueString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.any { it.contains(query) }) {
                        newValues.add(value)
                    }
                }
                results.values = newValues
                results.count = newValues.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Replaces data with the filtered copy; an empty result is announced too, so no stale
            // rows stay on screen.
            data = results.values as MutableList<T>
            notifyDataSetChanged()
        }
    }

    init {
        this.data = data
    }
}
