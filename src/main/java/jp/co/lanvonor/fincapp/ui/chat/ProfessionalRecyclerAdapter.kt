/*
 * Lists professional chat rooms. setItems diffs the new list against the current one and
 * dispatches the changes. Each holder is bound to its room along with the click listener, and
 * attaching a row to the window reports that room's groupId and position.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.fichat.ProfessionalChatRoom

class ProfessionalRecyclerAdapter(
    private val onClickProfessionalListener: (ProfessionalChatRoom, Int) -> Unit,
    private val onProfessionalAttachedToWindowListener: (groupId: Int, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; setItems copies the caller's rooms into it rather than keeping
     * the caller's list.
     */
    private val items: MutableList<ProfessionalChatRoom> = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfessionalViewHolder -> {
                holder.bind(items[position], onClickProfessionalListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfessionalViewHolder {
        return ProfessionalViewHolder.create(parent)
    }

    fun setItems(rooms: List<ProfessionalChatRoom>) {
        // The diff is computed before items is cleared, because the callback compares against this
        // same list. The updates are dispatched only after items holds the new rooms.
        val diffResult = DiffUtil.calculateDiff(ProfessionalItemDiffCallback(items, rooms))
        items.apply {
            clear()
            addAll(rooms)
        }
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ProfessionalViewHolder) {
            // Indexes items by layoutPosition; a position outside the current list, such as a
            // removed row's, is not reported.
            items.getOrNull(holder.layoutPosition)?.let { onProfessionalAttachedToWindowListener(it.groupId, holder.layoutPosition) }
        }
        super.onViewAttachedToWindow(holder)
    }
}
