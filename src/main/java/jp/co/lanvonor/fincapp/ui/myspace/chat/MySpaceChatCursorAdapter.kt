/*
 * Shows the chat-room carousel. The adapter owns its own list of rooms, and addAllItem replaces
 * that list and notifies the RecyclerView through a DiffUtil result, matching rooms by chatRoomId.
 * Binding reads from that list, reports the room to the listener, loads a round icon and wires the
 * tap callback.
 */
package jp.co.lanvonor.fincapp.ui.myspace.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.fichat.FiChatRoomSummary

import jp.co.lanvonor.fincapp.databinding.ViewMySpaceChatCarouselItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.myspace.MySpaceChatRoomListViewHolder
import jp.co.fincapp.R

/**
 * The chat-room carousel of My Space: one round icon, name and unread count per room. Each shown
 * room is reported through sendPVLog, each tap through onCarouselClick.
 */
class MySpaceChatCursorAdapter(
    private val listener: MySpaceChatRoomListViewHolder.MySpaceChatListListener
) : RecyclerView.Adapter<MySpaceChatCursorAdapter.ViewHolder>() {

    private val items: ArrayList<FiChatRoomSummary> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ViewMySpaceChatCarouselItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chatRoom = items[position]
        // Runs on every bind, so a room that is scrolled away and back is reported again with its
        // current position.
        listener.sendPVLog(chatRoom, position)
        with(holder.binding) {
            // A room with no small icon URL passes a null Uri; the grey profile icon serves as
            // both placeholder and error image.
            carouselImage.loadCircleImage(
                chatRoom.iconImage?.smallUrl?.let { Uri.parse(it) },
                errorResId = R.drawable.ic_profile_icon_grey600_56dp,
                placeholderResId = R.drawable.ic_profile_icon_grey600_56dp
            )
            name.text = chatRoom.title
            // The badge is hidden for zero or negative counts, but its text is still set.
            unreadCount.isVisible = chatRoom.unreadCount > 0
            unreadCount.text = chatRoom.unreadCount.toString()
            root.setOnClickListener {
                // The position is read at tap time, not bind time, so rows moved by a later diff
                // report where they are now.
                listener.onCarouselClick(chatRoom, holder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The diff must be calculated before clear(), because DiffCallback reads this same items list
     * as the old list. Moves are detected. Updates are dispatched after addAll so that the rebinds
     * they trigger see the new rooms. The lock only serializes calls to addAllItem with each
     * other.
     */
    fun addAllItem(newList: List<FiChatRoomSummary>) {
        synchronized(items) {
            val result = DiffUtil.calculateDiff(DiffCallback(items, newList), true)
            items.clear()
            items.addAll(newList)
            result.dispatchUpdatesTo(this)
        }
    }

    class ViewHolder(val binding: ViewMySpaceChatCarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rooms are the same row when their ids match; any other change counts as a content change.
     */
    internal class DiffCallback(
        private val oldList: List<FiChatRoomSummary>,
        private val newList: List<FiChatRoomSummary>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Rows match by chatRoomId, while content uses the summaries' equals, so any other changed
         * field rebinds the row without moving it.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].chatRoomId == newList[newItemPosition].chatRoomId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
