/*
 * Puts a Note's text into the note row and sends taps on the row to that note's onClick.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealNoteItemBinding

class NoteSectionViewHolder(private val binding: ViewPostUserMealNoteItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Note) {
        binding.noteText.text = item.text
        // Set again on every bind, so a reused row calls the latest note.
        itemView.setOnClickListener {
            item.onClick()
        }
    }

}
