/*
 * Holds blocked-user rows for a RecyclerView and leaves both click actions to subclasses through
 * two abstract callbacks. Rows are appended in bulk or removed by user id. Each change sends a
 * matching range notification, so only the affected rows are redrawn. Click listeners look up
 * their row when the click happens, not when the holder is built.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.blocklist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.users.domainobject.FincUserId

import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupUserBlockListViewModel

abstract class BlockUserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Only addAllItems and removeUserItem change this list, and both lock on the list itself.
     */
    private val items: MutableList<GroupUserBlockListViewModel> = ArrayList()
    protected abstract fun onUserUnBlockClicked(user: GroupUserBlockListViewModel)
    protected abstract fun onUserClicked(user: GroupUserBlockListViewModel)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GroupBlockListUserViewHolder rows are bound, and that is the only type
        // onCreateViewHolder makes.
        if (holder is GroupBlockListUserViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createUserListViewHolder(parent)
    }

    private fun getItem(position: Int): GroupUserBlockListViewModel {
        return items[position]
    }

    /**
     * Listeners are set once per holder rather than on each bind; reading adapterPosition at click
     * time keeps a recycled holder tied to the row it currently shows.
     */
    fun createUserListViewHolder(parent: ViewGroup): GroupBlockListUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = GroupBlockListUserViewHolder.create(inflater, parent)

        // delete button on click
        holder.deleteButton.setOnClickListener {
            onUserUnBlockClicked(items[holder.adapterPosition])
        }

        // item on click
        holder.itemView.setOnClickListener {
            onUserClicked(items[holder.adapterPosition])
        }

        return holder
    }

    fun addAllItems(userList: List<GroupUserBlockListViewModel>) {
        synchronized(items) {
            // The start index is the old size: with 3 rows and 2 added, the call is
            // notifyItemRangeInserted(3, 2).
            val insertFromPosition = items.size
            items.addAll(userList)
            notifyItemRangeInserted(insertFromPosition, userList.size)
        }
    }

    fun removeUserItem(fincUserId: FincUserId) {
        synchronized(items) {
            // An id that is not listed returns with no change; only the first matching row is
            // removed.
            val removeItem = items.firstOrNull { it.fincUserId == fincUserId } ?: return

            // The index is taken before removal, so the notification names the row's old position.
            val removeIndex = items.indexOf(removeItem)
            if (items.remove(removeItem)) {
                notifyItemRemoved(removeIndex)
            }
        }
    }
}
