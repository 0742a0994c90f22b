/*
 * Shows MySpaceBanner rows in a RecyclerView and replaces the whole list through a DiffUtil
 * comparison, so only changed rows are notified. Each holder comes from
 * MySpaceLspfServiceViewHolder.create and shares the one listener, and onBindViewHolder reads the
 * private items list by position.
 */
package jp.co.lanvonor.fincapp.ui.myspace.lspf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.nec.lspfsvc.MySpaceBanner
import jp.co.lanvonor.fincapp.ui.myspace.MySpaceLspfServiceListViewHolder

class MySpaceLspfServiceAdapter (private val listener: MySpaceLspfServiceListViewHolder.MySpaceLspfServiceListener) : RecyclerView.Adapter<MySpaceLspfServiceViewHolder>() {

    private val items : ArrayList<MySpaceBanner> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySpaceLspfServiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MySpaceLspfServiceViewHolder.create(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: MySpaceLspfServiceViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size

    fun addAllItem(newList: List<MySpaceBanner>) {
        synchronized(items) {
            // The callback holds a reference to items itself, so the diff must run before items is
            // cleared, or every row would be reported as inserted.
            val diffUtilCallback = DiffUtilLspfServiceViewObjectList(items, newList)
            // Passing true turns on move detection, e.g. old codes [A, B] and new codes [B, A]
            // give one move instead of a removal plus an insertion.
            val diffUtilResult = DiffUtil.calculateDiff(diffUtilCallback, true)

            items.clear()
            items.addAll(newList)

            // This is dispatched only after items holds the new list, so the notify calls agree
            // with getItemCount and onBindViewHolder.
            diffUtilResult.dispatchUpdatesTo(this)
        }
    }

    class DiffUtilLspfServiceViewObjectList(
        private val oldList: List<MySpaceBanner>,
        private val newList: List<MySpaceBanner>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Rows are matched by code alone, and areContentsTheSame then uses MySpaceBanner equals,
         * so a same-code banner with changed fields is rebound in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldList[oldItemPosition].code == newList[newItemPosition].code

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldList[oldItemPosition] == newList[newItemPosition]
    }
}
