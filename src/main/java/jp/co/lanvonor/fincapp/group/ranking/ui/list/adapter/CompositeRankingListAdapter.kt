/*
 * Shows two RankingListAdapter instances as one list, with every marked row of the first placed
 * before every unmarked row of the second. Positions below the first's count go to it unchanged;
 * later positions are shifted down by that count and go to the second. Items are added, removed
 * and moved through this class because the sub-adapters never notify; this class issues the
 * matching notify call on the combined positions, including for drags reported to onDragCompleted.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel

class CompositeRankingListAdapter(
    onClickListener: (RankingListModel) -> Unit,
    onStartDrag: (RankingListViewHolder) -> Unit
) :
    RecyclerView.Adapter<RankingListViewHolder>(), OnDragCompletedListener {

    /**
     * Index 0 holds the marked rows and index 1 the unmarked rows; every method here relies on
     * that order.
     */
    val subAdapters: ArrayList<RankingListAdapter> by lazy {
        arrayListOf(
            RankingListAdapter(onClickListener, onStartDrag),
            RankingListAdapter(onClickListener, onStartDrag)
        )
    }

    /**
     * TitleModel header rows are dropped, so only ranking entries are returned.
     */
    fun markedItems(): List<RankingListModel> =
        subAdapters[0].items.filterNot {
            it is RankingListAdapter.TitleModel
        }

    fun unmarkedItems(): List<RankingListModel> =
        subAdapters[1].items.filterNot {
            it is RankingListAdapter.TitleModel
        }

    /**
     * Every row is rebound because item holders read the edit flag only when they bind.
     */
    fun setEditEnabled(enabled: Boolean) {
        subAdapters.forEach {
            it.editEnabled = enabled
        }
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingListViewHolder {
        // Both sub-adapters build holders from the view type alone, so either one can create them.
        return subAdapters[0].onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount() = subAdapters.sumBy {
        it.itemCount
    }

    /**
     * With 3 marked rows, position 4 binds index 1 of the unmarked sub-adapter.
     */
    override fun onBindViewHolder(holder: RankingListViewHolder, position: Int) {
        when (position) {
            in 0..(markedItemsCount() - 1) -> {
                subAdapters[0].onBindViewHolder(holder, position)
            }
            in markedItemsCount()..itemCount -> {
                subAdapters[1].onBindViewHolder(holder, unmarkedItemPosition(position))
            }
        }
    }

    override fun getItemViewType(position: Int) =
        when (position) {
            in 0..(markedItemsCount() - 1) -> {
                subAdapters[0].getItemViewType(position)
            }
            else -> {
                subAdapters[1].getItemViewType(unmarkedItemPosition(position))
            }
        }

    /**
     * アイテム追加時はこのメソッドを使って追加
     */
    fun addMarkedItem(items: MutableList<RankingListModel>) {
        // Read before adding so that the inserted range starts at the old end of the marked block.
        val start = markedItemsCount()
        items.forEach { model ->
            subAdapters[0].add(model)
        }
        notifyItemRangeInserted(start, items.size)
    }

    fun addUnmarkedItem(items: MutableList<RankingListModel>) {
        val start = unmarkedItemsCount()
        items.forEach { model ->
            subAdapters[1].add(model)
        }
        // With 3 marked and 2 unmarked rows, adding 2 items notifies an insertion of 2 rows at
        // position 5.
        notifyItemRangeInserted(markedItemsCount() + start, items.size)
    }

    fun removeAll() {
        val itemCount = itemCount
        subAdapters.forEach { adapter ->
            adapter.clear()
        }
        notifyItemRangeRemoved(0, itemCount)
    }

    private fun markedItemsCount() = subAdapters[0].itemCount
    private fun unmarkedItemsCount() = subAdapters[1].itemCount
    private fun unmarkedItemPosition(position: Int) = position - markedItemsCount()

    override fun onDragCompleted(fromPosition: Int, toPosition: Int) {
        val model: RankingListModel
        when (fromPosition) {
            in 0..(markedItemsCount() - 1) -> {
                model = subAdapters[0].remove(fromPosition)
            }
            in markedItemsCount()..itemCount -> {
                model = subAdapters[1].remove(unmarkedItemPosition(fromPosition))
            }
            else -> throw IllegalStateException("sourcePosition outside acceptable range")
        }

        // A toPosition equal to the marked count matches the first branch, so the model is
        // appended to the marked list.
        when (toPosition) {
            in 0..markedItemsCount() -> {
                subAdapters[0].add(toPosition, model)
            }
            in markedItemsCount()..itemCount -> {
                subAdapters[1].add(unmarkedItemPosition(toPosition), model)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
