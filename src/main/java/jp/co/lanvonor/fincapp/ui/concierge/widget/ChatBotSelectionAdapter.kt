/*
 * Shows bot menu items as fixed-height text rows and reports a tap on a row through the
 * chatBotItemClicked callback. updateItems swaps in a new list and dispatches the computed diff,
 * so only changed rows are rebound.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.fichat.ChatBotMenuItemCommand
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

open class ChatBotSelectionAdapter(
    context: Context,
    private var chatBotSelectionItemHeight: Int,
    private val chatBotItemClicked: (chatBotItem: ChatBotMenuItemCommand) -> Unit
) : RecyclerView.Adapter<ChatBotSelectionAdapter.BotSelectionViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var items: List<ChatBotMenuItemCommand> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BotSelectionViewHolder {
        val view = inflater.inflate(R.layout.view_chat_bot_item, parent, false)
        return BotSelectionViewHolder(view, chatBotSelectionItemHeight)
    }

    override fun onBindViewHolder(holder: BotSelectionViewHolder, position: Int) {
        // The item is captured at bind time, so the click handler reports the item bound to this
        // row.
        val item = items[holder.adapterPosition]

        holder.bind(item)
        holder.itemView.setOnClickListener {
            chatBotItemClicked(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newList: List<ChatBotMenuItemCommand>) {
        synchronized(items) {

            // Diffs the current list against the new one, with move detection on.
            val result =
                DiffUtil.calculateDiff(DiffUtilsChatBotSelection(items, newList), true)
            // The list is replaced before dispatching, so rows rebound by the diff read the new
            // items.
            items = newList
            result.dispatchUpdatesTo(this)
        }
    }

    inner class BotSelectionViewHolder(itemView: View, height: Int) :
        RecyclerView.ViewHolder(itemView) {

        init {
            val p = itemView.layoutParams
            // Sets the row height in pixels from the dp value; the params exist because the row
            // was inflated against its parent.
            p.height = itemView.context.dpToPx(height)
        }

        private val textItem: TextView
            get() = itemView.findViewById(R.id.text_item)

        fun bind(item: ChatBotMenuItemCommand) {
            textItem.text = item.botName
        }
    }
}
