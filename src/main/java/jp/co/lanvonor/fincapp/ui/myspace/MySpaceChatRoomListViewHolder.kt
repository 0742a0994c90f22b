/*
 * Binds one list row that shows chat rooms in a horizontal carousel that snaps to the start, with
 * a header count, an empty message and an error layout whose reload button calls the listener. The
 * create factory inflates the row and passes in a listener, which the holder also gives to its
 * carousel adapter. Each bind first sets visibility and a zero count for the failure case. It then
 * fills the adapter and sets the real count only when a list is present.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.fichat.FiChatRoomSummary

import jp.co.lanvonor.fincapp.databinding.ListItemMySpaceChatBinding
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.ui.myspace.chat.MySpaceChatCursorAdapter
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper
import jp.co.fincapp.R

class MySpaceChatRoomListViewHolder(
    private val binding: ListItemMySpaceChatBinding,
    val listener: MySpaceChatListListener
) : RecyclerView.ViewHolder(binding.root) {
    interface MySpaceChatListListener {
        fun onReloadClick()
        fun onCarouselClick(chatRoom: FiChatRoomSummary, position: Int)

        fun sendPVLog(chatRoom: FiChatRoomSummary, position: Int)
    }

    private val errorLayout by lazy { binding.errorLayout.root }
    private val reloadButton by lazy { binding.errorLayout.reloadButton }

    private val emptyText by lazy { binding.emptyText }

    private val headerCount by lazy { binding.headerCount }

    /**
     * Created once per holder and reused on every bind, so new rooms replace the old ones in the
     * same adapter.
     */
    private val adapter by lazy { MySpaceChatCursorAdapter(listener) }

    /**
     * Lazy, so the decoration, snap helper and adapter are attached only once, on the first bind,
     * and not again on later binds.
     */
    private val recyclerView by lazy {
        binding.recycler.apply {
            addItemDecoration(PaddingDecoration(8, 0, PaddingDecoration.PaddingOrientation.HORIZONTAL))
            GravitySnapHelper(Gravity.START).attachToRecyclerView(this)
            adapter = this@MySpaceChatRoomListViewHolder.adapter
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: MySpaceChatListListener
        ): MySpaceChatRoomListViewHolder {
            val binding = ListItemMySpaceChatBinding
                .inflate(inflater, parent, false)
            return MySpaceChatRoomListViewHolder(binding, listener)
        }
    }


    fun bind(
        dataObject: MySpaceChatListViewObject
    ) {
        errorLayout.isVisible = dataObject.isFailure
        emptyText.isVisible = !dataObject.isFailure
        recyclerView.isVisible = !dataObject.isFailure

        // Starts at zero, so a row rebound from a list to a failure or a missing list does not
        // keep the old count.
        headerCount.text = itemView.context.getString(
            R.string.my_space_header_count,
            0
        )

        with(reloadButton) {
            setOnClickListener { listener.onReloadClick() }
        }

        if (dataObject.isFailure || dataObject.chatList == null) return

        emptyText.isVisible = dataObject.isEmpty

        // Not null here, because the check above returned on null. An empty list clears the rooms
        // a previous bind showed.
        adapter.addAllItem(dataObject.chatList!!)

        // An empty list keeps the empty text and the zero count.
        if (dataObject.isEmpty) return

        recyclerView.isVisible = !dataObject.isEmpty

        // For example, a list of three rooms shows a count of 3.
        headerCount.text = itemView.context.getString(
            R.string.my_space_header_count,
            dataObject.chatList?.count() ?: 0
        )
    }
}
