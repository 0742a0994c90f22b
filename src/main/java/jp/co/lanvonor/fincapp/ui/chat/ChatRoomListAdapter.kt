/*
 * Backs the chat room list with three kinds of row: section header, chat room history and
 * professional section. setItems replaces the list and dispatches DiffUtil updates.
 * getItemViewType maps each item to its layout resource ID, which onCreateViewHolder uses to pick
 * the holder. onBindViewHolder binds history and professional rows with the listeners passed to
 * the constructor. Each time a row with a valid position is attached to the window,
 * contactItemViewListener receives its item.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.ProfessionalChatRoom
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent

import jp.co.fincapp.R

class ChatRoomListAdapter(
    private val listItemClickListener: (FiChatRoomSummary) -> Unit,
    private val navigationSectionClickListener: (WebComponent) -> Unit,
    private val professionalChatRoomItemClickListener: (ProfessionalChatRoom, Int) -> Unit,
    private val contactItemViewListener: (ChatRoomListItem) -> Unit,
    private val professionalListItemViewListener: (Int, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list of rows; setItems is the only place that changes it.
     */
    private val items = ArrayList<ChatRoomListItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // View types are layout resource IDs, so these branches must match the values returned by
        // getItemViewType.
        return when (viewType) {
            R.layout.list_item_chat_room_history_section_header ->
                ChatRoomHistorySectionHeaderViewHolder.create(parent)
            R.layout.list_item_chat_room -> ChatRoomHistoryViewHolder.create(parent, listItemClickListener)
            R.layout.list_item_chat_room_professional_section -> ChatRoomProfessionalSectionViewHolder.create(
                parent
            )
            else -> throw IllegalArgumentException("$viewType is unknown viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so any new ChatRoomListItem subtype must be given a layout here
        // before the code compiles.
        return when (items[position]) {
            is ChatRoomListItem.HistorySectionHeader -> R.layout.list_item_chat_room_history_section_header
            is ChatRoomListItem.History -> R.layout.list_item_chat_room
            is ChatRoomListItem.ProfessionalSection -> R.layout.list_item_chat_room_professional_section
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Header holders match neither branch and are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ChatRoomListItem = items[position]

        if (holder is ChatRoomHistoryViewHolder) {
            // 基本的にChatRoomListAdapter#getItemViewTypeとHistoryViewHolderで
            // 描画されるitemの種類は一種になるため、下記チェックは不要で
            // 良いとは思うが念のためチェックを入れておく。
            if (item !is ChatRoomListItem.History) {
                return
            }

            holder.bind(item)
        } else if (holder is ChatRoomProfessionalSectionViewHolder) {
            if (item !is ChatRoomListItem.ProfessionalSection) {
                return
            }
            holder.bind(
                item,
                navigationSectionClickListener,
                professionalChatRoomItemClickListener,
                professionalListItemViewListener
            )
        }
    }

    fun setItems(items: List<ChatRoomListItem>) {
        // The diff must run before clear, because the callback reads this.items directly; clearing
        // first would leave it without the old contents to compare against.
        val diffResult = DiffUtil.calculateDiff(ChatRoomItemDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        // Dispatching after the swap means every notified position already points at the new
        // contents when the RecyclerView rebinds it.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The listener sees the item at the holder's current adapter position, if it has one,
        // before the superclass call.
        val position = holder.adapterPosition
        // Guards the index, because a holder with no adapter position, such as one whose item was
        // just removed, would otherwise make items[-1] throw.
        if (position != RecyclerView.NO_POSITION) {
            contactItemViewListener(items[position])
        }
        super.onViewAttachedToWindow(holder)
    }

    @Suppress("UnnecessaryAbstractClass")
    class ChatRoomItemDiffCallback(
        private val oldList: List<ChatRoomListItem>,
        private val newList: List<ChatRoomListItem>
    ) : DiffUtil.Callback() {
        /**
         * Rows match by identifier, then by full equality. An item that keeps its identifier but
         * differs in any other field is therefore reported as a change, not as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
    }
}
