/*
 * Keeps the ordered list of menu items behind the grid and tells RecyclerView what changed. Items
 * are appended with addItems, swapped wholesale with setItems, or updated in place by id with
 * replaceItem; every holder gets the same tap callback.
 */
package com.lanvonor.socialgroup.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

class MenuAdapter(private val onItemClick: (FincMenuItem) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val menuItems = ArrayList<FincMenuItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GroupMenuItemViewHolder.create(inflater, parent, onItemClick)
    }

    fun addItems(items: List<FincMenuItem>) {
        val oldSize = menuItems.size
        menuItems.addAll(items)
        // Example: with 2 items held, adding 3 reports an insert of 3 starting at position 2.
        notifyItemRangeInserted(oldSize, items.size)
    }

    fun setItems(items: List<FincMenuItem>) {
        val diffCallback = MenuListDiffCallback(menuItems, items)
        // The callback holds menuItems itself, not a copy, so the diff must be computed before the
        // list is cleared.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        menuItems.clear()
        menuItems.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupMenuItemViewHolder) {
            holder.bind(menuItems[position])
        }
    }

    fun replaceItem(item: FincMenuItem) {
        val oldItem = menuItems.find{ it.itemId == item.itemId }
        // When no item has the id, oldItem is null and indexOf returns -1; only the first item
        // with the id is replaced.
        val index = menuItems.indexOf(oldItem)
        if (index >= 0) {
            menuItems[index] = item
            notifyItemChanged(index)
        } else {
            Timber.e("Element with id ${item.itemId} not found, the item with this id must be added first in order to be replaced.")
        }
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    class MenuListDiffCallback(private val oldList: List<FincMenuItem>, private val newList: List<FincMenuItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Items match by id, and areContentsTheSame uses equals, so a new label or icon under the
         * same id is a change, not a remove and insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].itemId == newList[newItemPosition].itemId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
