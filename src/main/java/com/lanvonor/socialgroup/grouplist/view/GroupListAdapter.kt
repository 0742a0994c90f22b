/*
 * Backs a RecyclerView with one flat list that mixes join-status title rows and group rows, where
 * each title carries a count of the groups under its status. getItemViewType picks the row kind
 * from each element's runtime type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the element back for binding. addItem, updateItem and deleteItem keep the
 * titles and their counts in step with the groups: adding a group appends it and then inserts or
 * increments its status title, and deleting decrements that title and drops it at zero. Mutations
 * lock on the items list, and subclasses supply onItemClicked.
 */
package com.lanvonor.socialgroup.grouplist.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.ui.socialgroup.GroupListTitleViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouplist.GroupItemViewHolder

abstract class GroupListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_TITLE = 1
    }

    /**
     * Holds both GroupListTitleViewModel and SocialGroup elements, and its indexes are adapter
     * positions, so each mutation notifies the adapter with the index it touched.
     */
    private val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val inflater = LayoutInflater.from(parent.context)
                val configurationViewHolder = GroupItemViewHolder.create(inflater, parent)
                configurationViewHolder.itemView.setOnClickListener {
                    // The position is read at click time, not captured at creation, because
                    // holders are reused and rows shift as titles come and go; NO_POSITION means
                    // the row has no current position, so the click is ignored.
                    val clickedPosition = configurationViewHolder.adapterPosition
                    if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The cast holds because this listener sits only on VIEW_TYPE_ITEM holders,
                    // and that type is returned for SocialGroup elements.
                    val socialGroup = items[clickedPosition] as SocialGroup
                    onItemClicked(socialGroup)
                }
                configurationViewHolder
            }
            VIEW_TYPE_TITLE -> {
                val inflater = LayoutInflater.from(parent.context)
                GroupListTitleViewHolder.create(inflater, parent)
            }
            else -> throw IllegalArgumentException("unexpected type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupItemViewHolder -> holder.bind(items[position] as SocialGroup)
            is GroupListTitleViewHolder -> holder.bind(items[position] as GroupListTitleViewModel)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any other element type falls back to the base adapter's default of 0, the same value as
        // VIEW_TYPE_ITEM.
        return when (items[position]) {
            is GroupListTitleViewModel -> VIEW_TYPE_TITLE
            is SocialGroup -> VIEW_TYPE_ITEM
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Appends a title at the end without checking for an existing title of the same status, unlike
     * addItem.
     */
    fun addTitleItem(titleItem: GroupListTitleViewModel) {
        synchronized(items) {
            val position = items.size
            items.add(titleItem)
            notifyItemInserted(position)
        }
    }

    fun addItem(socialGroupItem: SocialGroup, titleItem: GroupListTitleViewModel) {
        // The group is appended before the check, so its title goes in just above it.
        addSocialGroupItem(socialGroupItem)

        // No title for the group's status yet: insert one, otherwise bump the matching title's count
        if (items.none { it is GroupListTitleViewModel && it.myJoinStatus == socialGroupItem.joinStatus }) {
            addParticipatingSocialGroup(titleItem)
        } else {
            updateTitleItem(1, socialGroupItem.joinStatus)
        }
    }

    fun updateItem(socialGroupId: Int, socialGroupItem: SocialGroup, titleItem: GroupListTitleViewModel) {
        updateSocialGroupItem(socialGroupId, socialGroupItem, titleItem)
    }

    fun deleteItem(socialGroupId: Int) {
        val index = getSocialGroupItemPosition(socialGroupId)
        if (index == -1) return
        // The status is read before removal, because after deleteSocialGroupItem this index no
        // longer points at the group.
        val status = (items[index] as SocialGroup).joinStatus
        deleteSocialGroupItem(socialGroupId)
        if (index != -1) {
            updateTitleItem(-1, status)
        }
    }

    /**
     * Appends in bulk without adding or counting any titles; an empty list notifies a zero-length
     * range.
     */
    fun addSocialGroupItems(socialGroupItems: List<SocialGroup>) {
        synchronized(items) {
            val position = items.size
            items.addAll(socialGroupItems)
            notifyItemRangeInserted(position, socialGroupItems.size)
        }
    }

    fun addSocialGroupItem(socialGroupItem: SocialGroup) {
        synchronized(items) {
            val position = items.size
            items.add(socialGroupItem)
            notifyItemInserted(position)
        }
    }

    private fun updateSocialGroupItem(socialGroupId: Int, group: SocialGroup, titleItem: GroupListTitleViewModel) {
        synchronized(items) {
            val index = getSocialGroupItemPosition(socialGroupId)
            if (index == -1) return
            // A changed join status moves the group to the end. deleteItem takes one from the old
            // status title, and addItem gives the new status title one, or adds that title. The
            // nested synchronized calls on the same monitor are re-entrant.
            if (group.joinStatus != (items[index] as SocialGroup).joinStatus) {
                deleteItem(socialGroupId)
                addItem(group, titleItem)
                return
            }
            // With an unchanged status the group is replaced in place, and notifyDataSetChanged
            // refreshes every row, not only this index.
            items[index] = group
            notifyDataSetChanged()
        }
    }

    private fun deleteSocialGroupItem(id: Int) {
        synchronized(items) {
            val index = getSocialGroupItemPosition(id)
            // removeAt shifts every later row up by one, which notifyItemRemoved reports.
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private fun addParticipatingSocialGroup(titleItem: GroupListTitleViewModel) {
        synchronized(items) {
            // size - 1 is the index of the last element, so the title lands just before it. For
            // example, after addItem appends the group as the fourth element (size 4), the title
            // goes in at 3 and the group moves to 4.
            val position = items.size - 1
            items.add(position, titleItem)
            notifyItemInserted(position)
        }
    }

    /**
     * value is a delta, +1 or -1 from the callers, applied to every title whose status matches. If
     * a count reaches 0, for example 1 + -1 after deleting the only group of a status, the title
     * is removed through the iterator so the loop can continue, and all rows are refreshed because
     * later positions shift.
     */
    private fun updateTitleItem(value: Int, status: SocialGroup.MyJoinStatus) {
        synchronized(items) {
            val iterator = items.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is GroupListTitleViewModel && item.myJoinStatus == status) {
                    item.groupCount += value
                    if (item.groupCount == 0) {
                        iterator.remove()
                        notifyDataSetChanged()
                    } else {
                        notifyItemChanged(index)
                    }
                }
                index++
            }
        }
    }

    // Returns -1 when no group with the given id is in the list
    private fun getSocialGroupItemPosition(socialGroupId: Int): Int {
        // count advances over every element, titles included, so the result is an index into
        // items.
        var index = -1
        var count = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current is SocialGroup && current.socialGroupId == socialGroupId) {
                index = count
                break
            }
            count++
        }
        return index
    }

    /**
     * Called from the row's click listener with the SocialGroup at the clicked position.
     */
    abstract fun onItemClicked(socialGroup: SocialGroup)
}
