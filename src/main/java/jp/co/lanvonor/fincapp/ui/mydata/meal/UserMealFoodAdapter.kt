/*
 * Shows searched foods in a RecyclerView with one extra row: a header above the foods when the
 * list has items, or a single empty-state row when it has none. The view type of each row is its
 * layout id, which onCreateViewHolder maps to the empty, header or content holder. Because the
 * header takes position 0, each food appears one position later than its index in the list.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.meal.Food
import jp.co.lanvonor.fincapp.ui.mypage.meal.FoodContentViewHolder
import jp.co.lanvonor.fincapp.ui.mypage.meal.FoodEmptyViewHolder
import jp.co.lanvonor.fincapp.ui.mypage.meal.FoodHeaderViewHolder
import jp.co.fincapp.R

class UserMealFoodAdapter(
    private val listener: FoodContentViewHolder.UserMealFoodContentListener,
    private val addRequestMenuListener: FoodEmptyViewHolder.UserMealFoodEmptyListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by addAllItem, never mutated in place.
     */
    private var items: List<Food> = emptyList()

    fun addAllItem(newList: List<Food>) {
        synchronized(items) {
            // The diff runs against the old list before it is swapped, and move detection is
            // enabled; the list is then swapped before dispatching so the adapter reports the new
            // contents while the updates are applied.
            val diffResult = DiffUtil.calculateDiff(DiffUtilUserMealFoodList(items, newList), true)
            items = newList
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.view_search_food_empty -> FoodEmptyViewHolder.create(
                inflater = layoutInflater,
                parent = parent,
                listener = addRequestMenuListener
            )
            R.layout.view_searched_foods_header -> FoodHeaderViewHolder.create(
                inflater = layoutInflater,
                parent = parent
            )
            else -> FoodContentViewHolder.create(
                inflater = layoutInflater,
                parent = parent,
                listener = listener
            )
        }
    }

    override fun getItemCount(): Int {
        val emptyCount = 1
        val headerCount = 1
        // Three foods give four rows (header plus three); an empty list still gives one row for
        // the empty state.
        return if (items.isNotEmpty()) headerCount + items.size else emptyCount
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = when {
            // Emptiness is checked before position, so an empty list never shows the header.
            items.isEmpty() -> R.layout.view_search_food_empty
            position == 0 -> R.layout.view_searched_foods_header
            else -> R.layout.fragment_food_list_item
        }
        return viewType
    }

    /**
     * Header rows need no binding; only empty and content holders are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FoodEmptyViewHolder -> holder.bind()
            is FoodContentViewHolder -> {
                // Shifts past the header: position 2 reads items[1].
                val foodPosition = position - 1
                val item = items[foodPosition]
                if (item == null) {
                    return
                }
                holder.bind(items[foodPosition])
            }
        }
    }

    companion object {}
}
