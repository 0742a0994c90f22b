/*
 * Keeps a flat list of models and renders each TitleModel entry as a header row and every other
 * entry as an item row. Its add, remove and clear methods change the list without any notify call,
 * so the caller must report each change. The edit flag is handed to item holders when they bind.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO
import com.lanvonor.domain.grouper.UnknownGroupId
import java.util.Date
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel

class RankingListAdapter(
    private val onClickListener: (RankingListModel) -> Unit,
    private val onStartDrag: (RankingListViewHolder) -> Unit
) : RecyclerView.Adapter<RankingListViewHolder>() {

    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    var editEnabled = false
    val items = ArrayList<RankingListModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingListViewHolder {
        // Only the two values returned by getItemViewType are expected; any other view type
        // throws.
        return when (viewType) {
            TYPE_HEADER -> RankingListTitleViewHolder.create(parent.context)
            TYPE_ITEM -> RankingListItemViewHolder.create(parent.context)
            else -> throw IllegalStateException("$viewType not allowed here")
        }
    }

    override fun onBindViewHolder(holder: RankingListViewHolder, position: Int) {
        // Dispatches on the holder class, and title rows show only the model's name.
        when (holder) {
            is RankingListItemViewHolder -> holder.bind(
                items[position],
                editEnabled,
                onClickListener,
                onStartDrag
            )
            is RankingListTitleViewHolder -> holder.bind(items[position].name)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TitleModel -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    fun add(item: RankingListModel): Boolean {
        return items.add(item)
    }

    fun add(index: Int, item: RankingListModel) {
        return items.add(index, item)
    }

    /**
     * Returns the removed model so that a drag can reinsert it elsewhere.
     */
    fun remove(index: Int): RankingListModel {
        return items.removeAt(index)
    }

    fun clear() {
        items.clear()
    }

    /**
     * Marks a header row: getItemViewType tests for this type, and the composite adapter filters
     * it out of its item lists.
     */
    class TitleModel(title: String) :
        RankingListModel(
            UnknownGroupId(0),
            "",
            title,
            "",
            Date(),
            Date(),
            false,
            "",
            listOf<Any>(),
            GroupRankingDetailDTO.RankingStatus.UNKNOWN,
            false
        )
}
