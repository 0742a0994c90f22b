/*
 * Feeds a mixed list of nutrient rows to a RecyclerView: graph rows for usable nutrients, and
 * unusable rows that forward taps to the given listener. setItem replaces the held list and
 * dispatches DiffUtil updates. Each item's view type is its layout resource id, which
 * onCreateViewHolder maps back to a holder.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class NutrientStateGraphAdapter(
    private val listener: NutrientStateUnusableItemViewHolder.NutrientItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<NutrientStateItem> = mutableListOf()

    fun setItem(items: List<NutrientStateItem>) {
        // Diff the current list against the new one before replacing it
        val diff = DiffUtil.calculateDiff(NutrientStateGraphDiffCallback(this.items, items))
        // The diff must be calculated first because the callback is handed this.items itself, and
        // clear and += then change that list in place.
        this.items.clear()
        this.items += items
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.nutrient_state_graph_item -> NutrientStateGraphViewHolder.create(parent)
            R.layout.nutrient_state_unusable_item -> NutrientStateUnusableItemViewHolder.create(
                parent,
                listener
            )
            else -> throw Exception("Unknown View Type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NutrientStateGraphItemViewObject -> R.layout.nutrient_state_graph_item
            is NutrientStateUnusableItemViewObject -> R.layout.nutrient_state_unusable_item
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NutrientStateGraphViewHolder) {
            holder.bind(items[position])
        } else if (holder is NutrientStateUnusableItemViewHolder) {
            holder.bind(items[position])
        }
    }
}
