/*
 * Renders a group's top screen from one ordered list of view-model objects of several types.
 * getItemViewType maps each model class to a view type code, onCreateViewHolder builds the
 * matching holder and wires clicks to abstract callbacks, and onBindViewHolder casts the item back
 * for binding. Mutators find insertion points relative to items already present: features go after
 * the name item, the member-add item goes before the members or after the member title, and
 * actions go at the end. The list helpers synchronize on the list, and the bulk updates finish
 * with notifyDataSetChanged.
 */
package com.lanvonor.socialgroup.groupcreation

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.socialgroup.grouplist.view.GroupTopTitleViewHolder
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopActionViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopFeatureViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopIconViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopMemberAddActionViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopMemberDetailViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopMemberViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopNameViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopTitleViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupTopActionViewHolder
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupTopFeatureViewHolder
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupTopIconViewHolder
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupTopMemberAddViewHolder
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupTopMemberDetailViewHolder
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupTopMemberViewHolder
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupTopNameViewHolder

abstract class GroupTopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Display order equals list order; elements are typed Any because unrelated model classes
     * share the list.
     */
    private val items = ArrayList<Any>()

    /**
     * Each code must be distinct and must appear in both getItemViewType and onCreateViewHolder;
     * the feature code 1 lives in the companion instead.
     */
    private val VIEW_TYPE_GROUP_ICON = 2
    private val VIEW_TYPE_GROUP_NAME = 3
    private val VIEW_TYPE_TITLE = 4
    private val VIEW_TYPE_MEMBER_ADD_ACTION = 5
    private val VIEW_TYPE_MEMBER = 6
    private val VIEW_TYPE_MEMBER_DETAIL = 7
    private val VIEW_TYPE_GROUP_ACTION = 8

    companion object {
        val VIEW_TYPE_FEATURE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The type follows the model's class: a GroupTopNameViewModel at position 1 yields 3, so
        // onCreateViewHolder builds a GroupTopNameViewHolder for it.
        val item = items[position]
        return when (item) {
            is GroupTopIconViewModel -> {
                VIEW_TYPE_GROUP_ICON
            }
            is GroupTopTitleViewModel -> {
                VIEW_TYPE_TITLE
            }
            is GroupTopNameViewModel -> {
                VIEW_TYPE_GROUP_NAME
            }
            is GroupTopFeatureViewModel -> {
                VIEW_TYPE_FEATURE_ITEM
            }
            is GroupTopMemberAddActionViewModel -> {
                VIEW_TYPE_MEMBER_ADD_ACTION
            }
            is GroupTopMemberViewModel -> {
                VIEW_TYPE_MEMBER
            }
            is GroupTopMemberDetailViewModel -> {
                VIEW_TYPE_MEMBER_DETAIL
            }
            is GroupTopActionViewModel -> {
                VIEW_TYPE_GROUP_ACTION
            }
            else -> throw IllegalArgumentException("unexpected type $items[position]")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created from the view type of the item at its
        // position. A GroupTopMemberAddViewHolder matches no branch and binds nothing.
        when (holder) {
            is GroupTopIconViewHolder -> {
                holder.bind(items[position] as GroupTopIconViewModel)
            }
            is GroupTopTitleViewHolder -> {
                holder.bind(items[position] as GroupTopTitleViewModel)
            }
            is GroupTopNameViewHolder -> {
                holder.bind(items[position] as GroupTopNameViewModel)
            }
            is GroupTopFeatureViewHolder -> {
                holder.bind(items[position] as GroupTopFeatureViewModel)
            }
            is GroupTopMemberViewHolder -> {
                holder.bind(items[position] as GroupTopMemberViewModel)
            }
            is GroupTopMemberDetailViewHolder -> {
                holder.bind(items[position] as GroupTopMemberDetailViewModel)
            }
            is GroupTopActionViewHolder -> {
                holder.bind(items[position] as GroupTopActionViewModel)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh = when (viewType) {
            VIEW_TYPE_GROUP_ICON -> {
                GroupTopIconViewHolder.create(parent)
            }
            VIEW_TYPE_GROUP_NAME -> {
                GroupTopNameViewHolder.create(parent)
            }
            VIEW_TYPE_FEATURE_ITEM -> {
                val viewHolder = GroupTopFeatureViewHolder.create(parent)
                viewHolder.itemView.setOnClickListener {
                    // The position is read when the click happens, so the item reflects insertions
                    // made after the holder was created. A model whose toIntent is null makes the
                    // click do nothing.
                    val item = items[viewHolder.adapterPosition]
                    val intent = (item as GroupTopFeatureViewModel).toIntent
                    if (intent != null)
                        onFeatureItemClicked(intent)
                }
                viewHolder
            }
            VIEW_TYPE_TITLE -> {
                GroupTopTitleViewHolder.create(parent)
            }
            VIEW_TYPE_MEMBER_ADD_ACTION -> {
                val viewHolder = GroupTopMemberAddViewHolder.create(parent)
                viewHolder.itemView.setOnClickListener {
                    onMemberAddActionClicked()
                }
                viewHolder
            }
            VIEW_TYPE_MEMBER -> {
                GroupTopMemberViewHolder.create(parent)
            }
            VIEW_TYPE_MEMBER_DETAIL -> {
                val viewHolder = GroupTopMemberDetailViewHolder.create(parent)
                viewHolder.itemView.setOnClickListener {

                    onMemberDetailClicked()
                }
                viewHolder
            }
            VIEW_TYPE_GROUP_ACTION -> {
                val viewHolder = GroupTopActionViewHolder.create(parent)
                viewHolder.itemView.setOnClickListener {
                    val item = items[viewHolder.adapterPosition]
                    val actionType = (item as GroupTopActionViewModel).actionType
                    // Only LEAVE, JOIN and DECLINE reach a callback; any other action type is
                    // ignored.
                    when (actionType) {
                        GroupTopActionViewModel.ActionType.LEAVE -> {
                            onLeaveButtonClicked()
                        }
                        GroupTopActionViewModel.ActionType.JOIN -> {
                            onInvitationJoinClicked()
                        }
                        GroupTopActionViewModel.ActionType.DECLINE -> {
                            onInvitationDeclineClicked()
                        }
                        else -> {
                        }
                    }
                }
                viewHolder
            }
            else -> null
        }
        // A view type code outside the list above ends in an exception.
        return vh ?: throw IllegalArgumentException("$vh is unexpected")
    }

    fun updateItemInJoin(
        features: List<Any>,
        memberAddActionTitle: GroupTopMemberAddActionViewModel,
        actionItems: List<Any>
    ) {

        // Features are placed after the name item and the member-add item next to the members.
        // Then the old action items are dropped and the new ones appended. The deletion sends no
        // notification, so the final notifyDataSetChanged resyncs the view.
        addFeatureItems(features)
        addMemberAddActionItem(memberAddActionTitle)
        deleteActionItems()
        addActionItems(actionItems)
        notifyDataSetChanged()
    }

    fun addFeatureItems(features: List<Any>) {
        synchronized(items) {
            // Needs a GroupTopNameViewModel in the list, since viewModel[0] fails on an empty
            // result.
            val viewModel = items.filterIsInstance<GroupTopNameViewModel>()
            // With the name at index 1, features are inserted from index 2 onward.
            val positionStart = items.indexOf(viewModel[0]) + 1
            items.addAll(positionStart, features)
            notifyItemRangeInserted(positionStart, features.size)
        }
    }

    // socialGroup内容の編集が、GroupTopの表示要素において画像とグループ名にのみ対応しているので他の要素には対応していない
    fun editedSocialGroup(socialGroup: SocialGroup) {
        // Only the icon and name entries are replaced in place, with models rebuilt from the
        // group; isAutomatic is true just for the AUTOMATIC group type.
        items.forEachIndexed { index, item ->
            when (item) {
                is GroupTopIconViewModel -> {
                    val iconUrl = socialGroup.settingData.iconUrl
                    val isAutomatic = socialGroup.groupType == SocialGroup.GroupType.AUTOMATIC
                    updateGroupTopIcon(index, GroupTopIconViewModel(iconUrl, isAutomatic))
                }
                is GroupTopNameViewModel -> {
                    val name = socialGroup.settingData.name
                    updateGroupName(index, GroupTopNameViewModel(name))
                }
            }
        }
    }

    fun updateGroupTopIcon(index: Int, item: GroupTopIconViewModel) {
        synchronized(items) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    fun updateGroupName(index: Int, item: GroupTopNameViewModel) {
        synchronized(items) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    fun addMemberAddActionItem(memberAddActionTitle: GroupTopMemberAddActionViewModel) {
        synchronized(items) {
            // Goes before the first member. With no members it goes after the member title: titles
            // at 0, 3 and 6 give index 7. With fewer than three titles the title index is 0, so
            // the item lands at 1.
            val positionStart = items.filterIsInstance<GroupTopMemberViewModel>()
                .takeIf { it.isNotEmpty() }?.get(0)?.let {
                    items.indexOf(it)
                } ?: getGroupTopMemberTitleIndex() + 1
            items.add(positionStart, memberAddActionTitle)
            notifyItemInserted(positionStart)
        }
    }

    fun addActionItems(actionItems: List<Any>) {
        synchronized(items) {
            // The start is the old size, so the new block follows every current item.
            val itemPositionStart = items.size
            items.addAll(itemPositionStart, actionItems)
            notifyItemRangeInserted(itemPositionStart, actionItems.size)
        }
    }

    fun updateMember(members: List<GroupTopMemberViewModel>, memberTitle: GroupTopTitleViewModel) {
        // The index is taken before the members are removed. Because the title is only replaced in
        // place, it still marks where the old member block began. With no members it is -1, which
        // addAll below does not accept.
        val index = items.indexOfFirst { it is GroupTopMemberViewModel }
        // These three steps send no notifications; notifyDataSetChanged covers them all.
        updateMemberTitle(memberTitle)
        deleteMembers()
        createMembers(index, members)
        notifyDataSetChanged()
    }

    private fun updateMemberTitle(model: GroupTopTitleViewModel) {
        synchronized(items) {
            val index = getGroupTopMemberTitleIndex()
            // Replaces the entry, keeping the list size and every other position unchanged.
            items[index] = model
        }
    }

    // the member title is the third title item; 0 when there is none
    private fun getGroupTopMemberTitleIndex(): Int {
        // Titles at positions 0, 4 and 9 give 9.
        val memberTitle = items.filterIsInstance<GroupTopTitleViewModel>().getOrNull(2)?.let {
            items.indexOf(it)
        } ?: 0
        return memberTitle
    }

    private fun createMembers(index: Int, members: List<GroupTopMemberViewModel>) {
        synchronized(items) {
            // Members keep the order of the given list, starting at index.
            items.addAll(index, members)
        }
    }

    private fun deleteMembers() {
        synchronized(items) {
            // Removes every member entry wherever it sits, not only a contiguous block.
            items.removeAll { it is GroupTopMemberViewModel }
        }
    }

    private fun deleteActionItems() {
        synchronized(items) {
            // Removes every action entry; addActionItems puts new ones at the end.
            items.removeAll { it is GroupTopActionViewModel }
        }
    }

    fun addItem(item: Any) {
        synchronized(items) {
            // The size before adding equals the new item's index.
            val itemPosition = items.size
            items.add(item)
            notifyItemInserted(itemPosition)
        }
    }

    fun addItems(any: List<Any>) {
        synchronized(items) {
            val itemPositionStart = items.size
            // Like addActionItems, appends with no type check; getItemViewType throws later for an
            // unmapped class.
            items.addAll(itemPositionStart, any)
            notifyItemRangeInserted(itemPositionStart, any.size)
        }
    }

    /**
     * Subclasses supply these; they run from the click listeners attached in onCreateViewHolder.
     */
    abstract fun onInvitationJoinClicked()

    abstract fun onInvitationDeclineClicked()

    abstract fun onMemberAddActionClicked()

    abstract fun onLeaveButtonClicked()

    abstract fun onFeatureItemClicked(intent: Intent)

    abstract fun onMemberDetailClicked()
}
