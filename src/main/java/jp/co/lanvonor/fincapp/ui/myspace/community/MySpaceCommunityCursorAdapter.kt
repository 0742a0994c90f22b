/*
 * Shows the community carousel and works like the chat carousel. It loads the medium icon with a
 * plain loader instead of a circle crop, and reuses the chat adapter's DiffCallback to diff rooms
 * by chatRoomId.
 */
package jp.co.lanvonor.fincapp.ui.myspace.community

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.fichat.FiChatRoomSummary

import jp.co.lanvonor.fincapp.databinding.ViewMySpaceCommunityCarouselItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.myspace.MySpaceCommunityChatRoomListViewHolder
import jp.co.lanvonor.fincapp.ui.myspace.chat.MySpaceChatCursorAdapter
import jp.co.fincapp.R

/**
 * The community carousel of My Space: one image, name and unread count per community room. Each
 * shown room is reported through sendPVLog, each tap through onCarouselClick.
 */
class MySpaceCommunityCursorAdapter(
    private val listener: MySpaceCommunityChatRoomListViewHolder.MySpaceCommunityListener
) : RecyclerView.Adapter<MySpaceCommunityCursorAdapter.ViewHolder>() {

    private val items: ArrayList<FiChatRoomSummary> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ViewMySpaceCommunityCarouselItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chatRoom = items[position]
        // Called on every bind, including rebinds after scrolling or a diff, so the same room can
        // be reported more than once.
        listener.sendPVLog(chatRoom, position)
        with(holder.binding) {
            // Without a medium URL the Uri is null. Only a grey color placeholder is given and no
            // error image is set.
            carouselImage.loadImage(
                chatRoom.iconImage?.mediumUrl?.let { Uri.parse(it) },
                placeholderResId = R.color.gray_background
            )
            name.text = chatRoom.title
            // A count of zero or less hides the badge; the text is updated either way.
            unreadCount.isVisible = chatRoom.unreadCount > 0
            unreadCount.text = chatRoom.unreadCount.toString()
            root.setOnClickListener {
                // absoluteAdapterPosition is read when tapped, so it reflects moves made after
                // this bind.
                listener.onCarouselClick(chatRoom, holder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The old list passed to the diff is items itself, so the diff has to finish before the list
     * is cleared and refilled. Notifications go out only after the new rooms are in place.
     */
    fun addAllItem(newList: List<FiChatRoomSummary>) {
        synchronized(items) {
            val result = DiffUtil.calculateDiff(
                MySpaceChatCursorAdapter.DiffCallback(items, newList), true
            )
            items.clear()
            items.addAll(newList)
            result.dispatchUpdatesTo(this)
        }
    }

    class ViewHolder(val binding: ViewMySpaceCommunityCarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
