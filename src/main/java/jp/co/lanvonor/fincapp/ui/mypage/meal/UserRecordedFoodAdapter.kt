/*
 * Lists recorded foods beneath a header row: adapter position 0 is the header and position n shows
 * foods[n - 1]. The view type is the row's layout id, which decides which holder is created.
 * Content holders get their three click listeners once at creation, and these look the food up at
 * click time, so the right item is reported even after rows are rebound.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.meal.Food
import jp.co.fincapp.R

class UserRecordedFoodAdapter(private val foods: List<Food>,
                              private val onItemClickListener: (Food) -> Unit,
                              private val onMenuItemClickListener: (Food) -> Unit,
                              private val onAddMenuItemClickListener: (Food) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The viewType compared here is the layout id returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == R.layout.view_recorded_foods_header) {
            RecordedFoodHeaderViewHolder.create(inflater, parent)
        } else {
            RecordedFoodContentViewHolder.create(inflater, parent).apply {

                menuButton.setOnClickListener {
                    // The position is read at click time, not captured at creation;
                    // adapterPosition 3 maps to foods[2].
                    val clickedItem = foods[getItemPosition(adapterPosition)]
                    onMenuItemClickListener(clickedItem)
                }

                titleContainer.setOnClickListener {
                    val clickedItem = foods[getItemPosition(adapterPosition)]
                    onItemClickListener(clickedItem)
                }

                addButton.setOnClickListener {
                    val clickedItem = foods[getItemPosition(adapterPosition)]
                    onAddMenuItemClickListener(clickedItem)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still shows the header alone.
        return foods.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders take no data, so only content rows are bound.
        if (holder is RecordedFoodContentViewHolder) {
            val item = foods[getItemPosition(position)]
            holder.bind(item)
        }
    }

    /**
     * Subtracts the header's row; it is only reached for content rows, since the header is neither
     * bound nor given listeners.
     */
    private fun getItemPosition(position: Int): Int {
        return position - 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.view_recorded_foods_header
        } else {
            R.layout.fragment_recorded_food_list_item
        }
    }

    companion object
}
