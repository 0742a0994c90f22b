/*
 * Shows a horizontally scrolling row of cards inside a chat item. A per-holder AiChatCardAdapter,
 * built with the card listener, receives the content's cards on each bind.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.data.R
import com.lanvonor.domain.aichat.chatcontents.AiChatCardContent

import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatCardAdapter
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper

class AiChatCardViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup,
    cardItemListener: AiChatCardAdapter.CardViewHolder.CardItemListener
) : AiChatViewHolder(inflater, viewType, parent) {
    private val adapter = AiChatCardAdapter(cardItemListener)
    /**
     * Lazy so the padding decoration and the start-gravity snap helper are attached once, on the
     * first bind, rather than stacking up each time the holder is rebound.
     */
    private val recyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.recycler_view).also {
            it.addItemDecoration(
                PaddingDecoration(
                    16,
                    100,
                    PaddingDecoration.PaddingOrientation.HORIZONTAL,
                    8
                )
            )
            GravitySnapHelper(GravityCompat.START).attachToRecyclerView(it)
        }
    }

    fun bind(content: AiChatCardContent) {
        // Reading recyclerView here is what first triggers the lazy setup above; setItems then
        // swaps in the new card list.
        recyclerView.adapter = adapter
        adapter.setItems(content.cards)
    }

    companion object
}
