/*
 * Adapter that always shows a single delete-section button row. The row's shown state comes from
 * the last IsDeleteSectionShown passed to submitItem.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealButtonItemBinding

class DeleteSectionAdapter(private val onClick: () -> Unit) : RecyclerView.Adapter<DeleteSectionViewHolder>() {

    /**
     * Starts as not shown until the first submitItem call.
     */
    private var item: IsDeleteSectionShown = IsDeleteSectionShown(false)

    fun submitItem(item: IsDeleteSectionShown) {
        this.item = item
        // The whole single-row list is rebound, since only the one row can change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeleteSectionViewHolder {
        return ViewPostUserMealButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { DeleteSectionViewHolder(it) }
    }

    override fun onBindViewHolder(holder: DeleteSectionViewHolder, position: Int) {
        holder.bind(onClick, item)
    }

    override fun getItemCount(): Int {
        // Fixed at one, so the row exists even when hidden; its bind decides how it looks.
        return 1
    }
}
