/*
 * Shows native ad items in a RecyclerView with one row layout. addAllItem swaps in a new list and
 * lets DiffUtil send only the changed rows. clearItems empties the list and reports every former
 * row as removed.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.nativeAd.NativeAdItem
import com.lanvonor.domain.nativeAd.NativeAdItems
import jp.co.fincapp.R

class NativeAdListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = listOf<NativeAdItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is NativeAdItemView) {
            holder.bind(item)
        }
    }

    /**
     * Every position returns the layout resource id as its view type, so onCreateViewHolder can
     * switch on it, and any other value throws.
     */
    override fun getItemViewType(position: Int): Int = R.layout.view_native_advertising_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_native_advertising_item -> NativeAdItemView.create(inflater, parent)
            else -> throw IllegalArgumentException("$viewType is unknown viewType")
        }
    }

    fun addAllItem(newList: NativeAdItems) {
        synchronized(items) {
            // The diff runs against the old list before it is replaced; true turns on move
            // detection.
            val diff = DiffUtil.calculateDiff(DiffUtilNativeAdList(items, newList.items), true)
            items = newList.items
            diff.dispatchUpdatesTo(this)
        }
    }

    fun clearItems() {
        synchronized(this) {
            // The size is read before clearing, so 5 items become a removal of positions 0 to 4.
            val size = items.size
            items = emptyList()
            notifyItemRangeRemoved(0, size)
        }
    }
}
