package jp.co.lanvonor.fincapp.ui.userhashtags

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two hash tag lists: content cards are the same item when they point at the same content
 * (permalink hash); titles and loading rows when they are equal.
 */
class DiffUtilUserHashTags(
    private val oldItems: List<UserHashTagContentAdapterItem>,
    private val newItems: List<UserHashTagContentAdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return if (oldItem is UserHashTagRelatedContentItem && newItem is UserHashTagRelatedContentItem) {
            oldItem.content.permalinkHash == newItem.content.permalinkHash
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
