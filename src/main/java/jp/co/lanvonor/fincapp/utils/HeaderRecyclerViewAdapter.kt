/*
 * Base RecyclerView adapter that keeps header entries, wrapped in HeaderData, and ordinary items
 * together in one list, data, whose size is the item count. onCreateViewHolder picks one of three
 * abstract factories by view type, and subclasses supply those factories. Header edits notify a
 * full data-set change, while appending and clearing items notify exact position ranges.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class HeaderRecyclerViewAdapter(
    protected val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: ArrayList<Any>
    private val padding: Int

    /**
     * Counts HeaderData entries while holding the data lock. A list with two headers and five
     * items gives 2.
     */
    val headerCount: Int
        get() {
            var count = 0
            synchronized(data) {
                for (o in data) {
                    if (o is HeaderData) {
                        count++
                    }
                }
            }
            return count
        }

    init {
        this.data = ArrayList()
        // 16 dp converted to pixels and truncated, so 32 at density 2.0.
        this.padding = (16 * this.context.resources.displayMetrics.density).toInt()
    }

    abstract fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType)
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType)
        }
        return onCreateBasicItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun addHeader(index: Int, item: Any?) {
        synchronized(this) {
            synchronized(data) {
                data.add(index, HeaderData(item, TYPE_HEADER))
                notifyDataSetChanged()
            }
        }
    }

    fun updateHeader(index: Int, item: Any?) {
        if (!hasTargetData(index)) {
            return
        }
        synchronized(this) {
            synchronized(data) {
                data.set(index, HeaderData(item, TYPE_HEADER))
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The entry at index is removed only when data holds at least one header-typed HeaderData
     * somewhere. The entry at index itself is not checked.
     */
    fun removeHeader(index: Int) {
        if (!hasTargetData(index)) {
            return
        }
        val dataSize = data.size
        for (i in 0 until dataSize) {
            if (data[i] is HeaderData) {
                val item = data[i]
                if ((item as HeaderData).viewType == HeaderRecyclerViewAdapter.TYPE_HEADER) {
                    data.removeAt(index)
                    notifyItemRemoved(index)
                    return
                }
            }
        }
    }

    fun addItems(items: ArrayList<Any>) {
        synchronized(data) {
            // The old size is the first inserted position. With 4 entries and 3 new items,
            // positions 4 to 6 are reported.
            val end = data.size
            data.addAll(items)
            notifyItemRangeInserted(end, items.size)
        }
    }

    fun removeAll() {
        synchronized(this) {
            // The size is read before clear, so the reported removed range covers every former
            // entry.
            val size = data.size
            synchronized(data) {
                synchronized(this) {
                    data.clear()
                    notifyItemRangeRemoved(0, size)
                }
            }
        }
    }

    /**
     * Accepts 0 through size - 1: with 3 entries, only 0, 1 and 2 pass, and on an empty list
     * nothing does.
     */
    private fun hasTargetData(targetIndex: Int): Boolean {
        return data.size - 1 >= targetIndex && targetIndex >= 0
    }

    class HeaderData(val item: Any?, internal val viewType: Int)

    companion object {
        @JvmStatic
        val TYPE_HEADER = -10
        private val TYPE_FOOTER = -11
    }
}
