/*
 * RecyclerView adapter that always has exactly one row for the note set through submitItem. Until
 * a note is set, the row is still created but bind is skipped, so the layout's defaults show.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealNoteItemBinding

class NoteSectionAdapter : RecyclerView.Adapter<NoteSectionViewHolder>() {

    private var item: Note? = null

    /**
     * Stores the note and redraws all rows, of which there is only one.
     */
    fun submitItem(item: Note) {
        this.item = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteSectionViewHolder {
        val binding = ViewPostUserMealNoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteSectionViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: NoteSectionViewHolder, position: Int) {
        item?.let {
            viewHolder.bind(it)
        }
    }

    /**
     * Stays one even while item is null.
     */
    override fun getItemCount(): Int = 1
}
