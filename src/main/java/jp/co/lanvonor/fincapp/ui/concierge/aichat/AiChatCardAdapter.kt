/*
 * Displays Card objects as rows that each show the card's image and title and report taps to a
 * CardItemListener. Data enters only through setItems, which diffs the new list against the held
 * one, swaps the contents and then dispatches fine-grained row updates.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.appsflyer.R
import com.lanvonor.domain.aichat.chatcontents.Card
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

class AiChatCardAdapter(
    private val cardItemListener: AiChatCardAdapter.CardViewHolder.CardItemListener
) : RecyclerView.Adapter<AiChatCardAdapter.CardViewHolder>() {

    /**
     * Adapter-owned copy of the cards. Callers' lists are copied in, so later changes to those
     * lists never reach the adapter.
     */
    private val items: ArrayList<Card> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder.create(LayoutInflater.from(parent.context), parent, cardItemListener)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<Card>) {
        // The diff must run before the clear below, because the callback reads this.items as the
        // old list. Clearing first would make every row look newly inserted.
        val result = DiffUtil.calculateDiff(AiChatCardDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        // This is dispatched only after the swap, so getItemCount already reports the new size
        // when RecyclerView applies the updates.
        result.dispatchUpdatesTo(this)
    }

    class AiChatCardDiffCallback(private val oldList: List<Card>, private val newList: List<Card>) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            // Identity is the title alone. Two cards that share a title count as the same item,
            // and a retitled card counts as a removal plus an insertion.
            return oldList[oldPosition].title == newList[newPosition].title
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldList[oldPosition] == newList[newPosition]
        }
    }

    class CardViewHolder(view: View, private val cardItemListener: CardItemListener) : RecyclerView.ViewHolder(view) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup, cardItemListener: CardItemListener): CardViewHolder {
                val view = inflater.inflate(jp.co.fincapp.R.layout.view_ai_chat_card, parent, false)
                return CardViewHolder(view, cardItemListener)
            }
        }

        fun bind(card: Card) {
            getImageView().loadImage(Uri.parse(card.image.originalImage.url), scaleType = Scale.FILL)
            getTitleView().text = card.title
            // The listener is replaced on every bind, so a recycled view reports the card it
            // currently shows.
            itemView.setOnClickListener {
                cardItemListener.onCardItemClicked(card)
            }
        }

        private fun getImageView(): ImageView = itemView.findViewById(R.id.image)
        private fun getTitleView(): TextView = itemView.findViewById(R.id.title)

        interface CardItemListener {
            fun onCardItemClicked(card: Card)
        }
    }
}
