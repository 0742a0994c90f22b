/*
 * Binds the community chat room row: a horizontal carousel that snaps to the start, with a header
 * count, an empty message and an error layout whose reload button calls the listener. Views are
 * read through getters on every access, while the carousel is set up once when the holder is
 * built. bind first sets the failure layout and a zero count. Only a present, non-empty list then
 * reaches the real count and the adapter.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.fichat.FiChatRoomSummary

import jp.co.lanvonor.fincapp.databinding.ListItemMySpaceCommunityBinding
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.ui.myspace.community.MySpaceCommunityCursorAdapter
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper
import jp.co.fincapp.R

class MySpaceCommunityChatRoomListViewHolder(
    private val binding: ListItemMySpaceCommunityBinding,
    val listener: MySpaceCommunityListener
) : RecyclerView.ViewHolder(binding.root) {
    interface MySpaceCommunityListener {
        fun onReloadClick()
        fun onCarouselClick(chatRoom: FiChatRoomSummary, position: Int)

        fun sendPVLog(chatRoom: FiChatRoomSummary, position: Int)
    }

    private val errorLayout: View get() = binding.errorLayout.root
    private val reloadButton: View get() = binding.errorLayout.reloadButton

    private val emptyText: TextView get() = binding.emptyText

    private val headerCount: TextView get() = binding.headerCount

    private val adapter by lazy {
        MySpaceCommunityCursorAdapter(listener)
    }

    /**
     * Initialised eagerly in the constructor, so the decoration and snap helper are added once per
     * holder; touching the adapter here also creates the lazy adapter.
     */
    private val recyclerView: RecyclerView = binding.recycler.apply {
        addItemDecoration(PaddingDecoration(8, 0, PaddingDecoration.PaddingOrientation.HORIZONTAL))
        GravitySnapHelper(Gravity.START).attachToRecyclerView(this)
        adapter = this@MySpaceCommunityChatRoomListViewHolder.adapter
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: MySpaceCommunityListener
        ): MySpaceCommunityChatRoomListViewHolder {
            val binding = ListItemMySpaceCommunityBinding
                .inflate(inflater, parent, false)
            return MySpaceCommunityChatRoomListViewHolder(binding, listener)
        }
    }

    fun bind(
        dataObject: MySpaceCommunityChatListViewObject
    ) {
        errorLayout.isVisible = dataObject.isFailure
        emptyText.isVisible = !dataObject.isFailure
        recyclerView.isVisible = !dataObject.isFailure

        headerCount.text = itemView.context.getString(
            R.string.my_space_header_count,
            0
        )

        with(reloadButton) {
            setOnClickListener { listener.onReloadClick() }
        }

        // A null list with no failure leaves the empty text and the carousel visible, with a zero
        // count.
        if (dataObject.isFailure || dataObject.communityChatList == null) return

        emptyText.isVisible = dataObject.isEmpty

        // An empty list returns here, before the adapter call, so the adapter is only handed
        // non-empty lists.
        if (dataObject.isEmpty) return

        recyclerView.isVisible = !dataObject.isEmpty

        // The count is set before the items are added; for example, five rooms show 5.
        headerCount.text = itemView.context.getString(
            R.string.my_space_header_count,
            dataObject.communityChatList?.count() ?: 0
        )

        adapter.addAllItem(dataObject.communityChatList!!)
    }
}
