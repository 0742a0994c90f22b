package jp.co.lanvonor.fincapp.ui.concierge.widget

import androidx.recyclerview.widget.DiffUtil
import com.lanvonor.domain.fichat.ChatBotMenuItemCommand

/**
 * Bot menu items are the same item by bot name; their contents are the same by equals.
 */
class DiffUtilsChatBotSelection(
    private val oldList: List<ChatBotMenuItemCommand>,
    private val newList: List<ChatBotMenuItemCommand>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].botName == newList[newItemPosition].botName
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
