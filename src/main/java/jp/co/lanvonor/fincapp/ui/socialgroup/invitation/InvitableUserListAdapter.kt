/*
 * Drives a RecyclerView list for picking users to invite into a social group, where one flat list
 * mixes optional header rows (invitation link, followers entry, user-list title) with user rows or
 * a single no-results row. Each row object's class decides its view type, the view type picks a
 * view holder factory, and the factories wire clicks to abstract hooks that a subclass implements.
 * Checked users are kept in a set of ids that survives clear(), so user rows rebuilt by addAll
 * come back checked. Search mode strips the header rows, and leaving it puts back the missing ones
 * at the top.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.users.domainobject.FincUserId
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitableUser
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.fincapp.R

abstract class InvitableUserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * These ids only need to be distinct; getItemViewType and onCreateViewHolder must map them to
     * the same row classes.
     */
    private val VIEW_TYPE_FOLLOWERS = 1
    private val VIEW_TYPE_INVITABLE_USER = 2
    private val VIEW_TYPE_INVITABLE_USER_TITLE = 3
    private val VIEW_TYPE_NO_INVITABLE_USER = 4
    private val VIEW_TYPE_INVITAION_LINK = 5

    /**
     * Ids of checked users; this live set is handed to onInviteUserContainerClicked by reference,
     * and clear() does not empty it.
     */
    private val selectedUsers = HashSet<FincUserId>()
    private val invitationLinkItem =
        InvitationLinkViewModel(
            R.drawable.ic_user_invite_48,
            R.string.title_invitable_invitation_link_title
        )
    private val followersItem =
        InvitableFollowersViewModel(R.drawable.ic_sns_search_48, R.string.title_invitable_followers)
    private val mutualFollowersTitle =
        InvitableUserTitleViewModel(R.string.title_invitable_user_title)
    /**
     * Built on the first showNoResults call and reused afterwards; clear() removes it by type, not
     * by identity.
     */
    private val noResultsItem: NoInvitableUserViewModel by lazy {
        NoInvitableUserViewModel(R.string.message_no_invitable_users)
    }

    private var searchMode: Boolean = false

    /**
     * Header rows come first, then user rows or the no-results row; any element of another class
     * makes getItemViewType throw.
     */
    private val items = ArrayList<Any>()

    init {
        // Starts the list with the header rows: three when isJapan() is true, otherwise two
        // without the invitation link.
        disableSearchMode()
    }

    fun setSearchMode(searchMode: Boolean) {
        this.searchMode = searchMode
        if (searchMode) {
            enableSearchMode()
        } else {
            disableSearchMode()
        }
    }

    /**
     * Each index is looked up again after the previous removal, because removing a row shifts
     * later rows; with all three headers at 0, 1 and 2, the three notifications are all for
     * position 0.
     */
    fun enableSearchMode() {
        var index = items.indexOf(invitationLinkItem)
        if (index != -1) {
            items.remove(invitationLinkItem)
            notifyItemRemoved(index)
        }
        index = items.indexOf(followersItem)
        if (index != -1) {
            items.remove(followersItem)
            notifyItemRemoved(index)
        }

        index = items.indexOf(mutualFollowersTitle)
        if (index != -1) {
            items.remove(mutualFollowersTitle)
            notifyItemRemoved(index)
        }
    }

    fun disableSearchMode() {
        // Only missing headers are gathered, always in the order link, followers, title, and they
        // are inserted at 0 as one block; if none are missing, an empty range is notified.
        val headerItems = ArrayList<Any>()

        if (!items.contains(invitationLinkItem)) {
            if (isJapan()) {
                headerItems.add(invitationLinkItem)
            }
        }
        if (!items.contains(followersItem)) {
            headerItems.add(followersItem)
        }
        if (!items.contains(mutualFollowersTitle)) {
            headerItems.add(mutualFollowersTitle)
        }

        items.addAll(0, headerItems)
        notifyItemRangeInserted(0, headerItems.size)
    }

    protected abstract fun onFollowersContainerClicked()

    protected abstract fun onUserIconClicked(user: InvitableUserViewModel)

    protected abstract fun onInviteUserContainerClicked(
        user: InvitableUserViewModel,
        selectedUsers: HashSet<FincUserId>
    )

    protected abstract fun onInviationLinkClicked()


    /****************************************************************************
     * ViewHolder
     ****************************************************************************/

    fun createInvitableFollowersViewHolder(parent: ViewGroup): InvitableFollowersViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val vh = InvitableFollowersViewHolder.create(inflater, parent)
        vh.itemView.setOnClickListener {
            onFollowersContainerClicked()
        }

        return vh
    }


    fun createInvitableUserViewHolder(parent: ViewGroup): InvitableUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val vh = InvitableUserViewHolder.create(inflater, parent)
        vh.iconView.setOnClickListener {
            // The position is NO_POSITION while the row is being removed or not yet laid out;
            // indexing items with it would fail, so the tap is ignored.
            if (vh.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onUserIconClicked(items[vh.adapterPosition] as InvitableUserViewModel)
        }

        vh.itemView.setOnClickListener {
            if (vh.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Toggles the select button first, then reads its checked state back as the new
            // selection, so a tap anywhere on the row acts like a tap on the button; reading
            // before the click would record the old state.
            vh.selectButton.performClick()

            val item = items[vh.adapterPosition] as InvitableUserViewModel
            item.isSelected = vh.selectButton.isChecked
            if (item.isSelected) {
                selectedUsers.add(item.fincUserId)
            } else {
                selectedUsers.remove(item.fincUserId)
            }
            // The subclass gets the same set this adapter keeps updating, not a snapshot.
            onInviteUserContainerClicked(item, selectedUsers)
        }

        return vh
    }

    fun createInvitationLinkViewHolder(parent: ViewGroup): InvitationLinkViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val vh = InvitationLinkViewHolder.create(inflater, parent)
        vh.itemView.setOnClickListener {
            onInviationLinkClicked()
        }

        return vh
    }

    fun createInvitableUserTitleViewHolder(parent: ViewGroup): InvitableUserTitleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return InvitableUserTitleViewHolder.create(inflater, parent)
    }

    fun createNoInvitableUserViewHolder(parent: ViewGroup): NoInvitableUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NoInvitableUserViewHolder.create(inflater, parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOLLOWERS -> {
                createInvitableFollowersViewHolder(parent)
            }

            VIEW_TYPE_INVITABLE_USER -> {
                createInvitableUserViewHolder(parent)
            }

            VIEW_TYPE_INVITABLE_USER_TITLE -> {
                createInvitableUserTitleViewHolder(parent)
            }

            VIEW_TYPE_NO_INVITABLE_USER -> {
                createNoInvitableUserViewHolder(parent)
            }

            VIEW_TYPE_INVITAION_LINK -> {
                createInvitationLinkViewHolder(parent)
            }

            else -> {
                // viewType only comes from getItemViewType, so this is reached only if the two
                // mappings stop agreeing.
                throw IllegalArgumentException("unexpected type")
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class; a holder type not listed here is left unbound.
        when (holder) {
            is InvitableUserViewHolder -> holder.bind(getItem(position) as InvitableUserViewModel)
            is InvitableUserTitleViewHolder -> holder.bind(getItem(position) as InvitableUserTitleViewModel)
            is InvitableFollowersViewHolder -> holder.bind(getItem(position) as InvitableFollowersViewModel)
            is NoInvitableUserViewHolder -> holder.bind(getItem(position) as NoInvitableUserViewModel)
            is InvitationLinkViewHolder -> holder.bind(getItem(position) as InvitationLinkViewModel)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is InvitableUserViewModel -> VIEW_TYPE_INVITABLE_USER
            is InvitableUserTitleViewModel -> VIEW_TYPE_INVITABLE_USER_TITLE
            is NoInvitableUserViewModel -> VIEW_TYPE_NO_INVITABLE_USER
            is InvitableFollowersViewModel -> VIEW_TYPE_FOLLOWERS
            is InvitationLinkViewModel -> VIEW_TYPE_INVITAION_LINK
            else -> throw AssertionError("$items[position] + is not allowed here.")
        }
    }

    fun addItem(item: Any) {
        // Locks on the list so these mutating methods don't interleave; the notify call runs while
        // the lock is held.
        synchronized(items) {
            val lastIndex = items.size
            items.add(item)
            notifyItemInserted(lastIndex)
        }
    }

    fun addAll(invitableUsers: List<InvitableUser>) {
        synchronized(items) {
            // New rows go after everything already present; with three headers and ten users, the
            // inserted range starts at 13.
            val lastIndex = items.size

            val vms = ArrayList<InvitableUserViewModel>(invitableUsers.size).also {
                for (invitableUser in invitableUsers) {
                    val vm = InvitableUserViewModel(
                        invitableUser.fincUserId,
                        invitableUser.displayName,
                        invitableUser.iconUrl
                    ).also { vm ->
                        vm.isSelected = selectedUsers.contains(invitableUser.fincUserId)
                    }

                    it.add(vm)
                }
            }

            items.addAll(vms)
            notifyItemRangeInserted(lastIndex, vms.size)
        }
    }

    fun clear() {
        synchronized(items) {
            // Header rows stay; only user rows and the no-results row are dropped, followed by a
            // full refresh.
            items.removeAll { it is InvitableUserViewModel || it is NoInvitableUserViewModel }
            notifyDataSetChanged()
        }
    }

    fun showNoResults() {
        // Clearing first leaves the no-results row directly after whatever header rows are
        // present.
        clear()
        addItem(noResultsItem)
    }

    private fun getItem(position: Int): Any {
        return items[position]
    }

    fun addSelectedUsers(userIds: HashSet<FincUserId>?) {
        if (userIds != null) {
            // Merges into the existing selection; null is ignored. Rows already shown keep their
            // flag; only rows built later by addAll pick up these ids.
            selectedUsers.addAll(userIds)
        }
    }
}
