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
    fun addDataAll(c: Collection<T>?) {
        if (c == null) return
        data.addAll(c)
        notifyDataSetChanged()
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
            var smartArray = mOriginalValues
            // With no saved original list, each filter pass snapshots the current data under
            // mLock, so later passes filter what the previous pass left.
            if (smartArray == null) synchronized(mLock) { smartArray = data.toMutableList() }
            // An empty or null query returns a copy of the full source list rather than filtering.
            if (sequence == null || sequence.isEmpty()) {
                val snapshot = synchronized(mLock) { smartArray?.toMutableList() }
                results.values = snapshot
                results.count = snapshot!!.size
            } else {
                // Query and values are lowercased with the default locale, so matching ignores
                // case; a value matches by its toString().
                val prefixString = sequence.toString().lowercase(Locale.getDefault())
                val snapshot = synchronized(mLock) { smartArray?.toMutableList() }
                val count = snapshot!!.size
                val newValues = mutableListOf<T>()
                for (i in 0 until count) {
                    val value = snapshot[i]
                    val valueString = value.toString().lowercase(Locale.getDefault())
                    // Match the whole text first, then each space-separated word
                    if (valueString.contains(prefixString) || valueString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.any { it.contains(prefixString) }) {
                        newValues.add(value)
                    }
                }
                results.values = newValues
                results.count = newValues.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Replaces data with the filtered copy; an empty result is not announced, so the list
            // keeps showing the old rows until another change notifies it.
            data = results.values as MutableList<T>
            if (results.count > 0) {
                notifyDataSetChanged()
            }
        }
    }

    init {
        this.data = data
    }
}
