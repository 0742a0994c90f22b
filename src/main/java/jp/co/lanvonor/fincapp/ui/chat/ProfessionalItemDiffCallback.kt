package jp.co.lanvonor.fincapp.ui.chat

import androidx.recyclerview.widget.DiffUtil

import com.lanvonor.domain.fichat.ProfessionalChatRoom

/**
 * Rooms are the same room by group id; their contents are the same by equals.
 */
class ProfessionalItemDiffCallback(
    private val oldList: List<ProfessionalChatRoom>,
    private val newList: List<ProfessionalChatRoom>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].groupId == newList[newItemPosition].groupId
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
