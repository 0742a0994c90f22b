/*
 * Shows a list of FunctionalMenuComponent entries in a RecyclerView, one text button per entry,
 * and passes a tap on a button to onItemClicked, which a subclass must implement. setItems swaps
 * the whole backing list and redraws every row. Each view holder gets the click callback once,
 * when it is created. Binding then sets only the title and a listener that passes the bound
 * component.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evmero.FunctionalMenuComponent
import jp.co.fincapp.R

abstract class FunctionalMenuAdapter : RecyclerView.Adapter<FunctionalMenuAdapter.AnswerMenuViewHolder>() {

    /**
     * Owned by the adapter, so a caller's list is copied in and later changes to that list do not
     * show.
     */
    private val items = mutableListOf<FunctionalMenuComponent>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AnswerMenuViewHolder, position: Int) {
        holder.bind(items[holder.adapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerMenuViewHolder {
        return AnswerMenuViewHolder.create(LayoutInflater.from(parent.context), ::onItemClicked)
    }

    abstract fun onItemClicked(component: FunctionalMenuComponent)

    fun setItems(items: List<FunctionalMenuComponent>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws every row because the whole list is replaced and no item-level changes are
        // tracked.
        notifyDataSetChanged()
    }

    class AnswerMenuViewHolder(
        itemView: View,
        private val onItemClicked: (FunctionalMenuComponent) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(inflater: LayoutInflater, onItemClicked: (FunctionalMenuComponent) -> Unit): AnswerMenuViewHolder {
                return AnswerMenuViewHolder(
                    inflater.inflate(R.layout.view_answer_menu, null, false),
                    onItemClicked,
                )
            }
        }

        /**
         * Looked up by id on each access instead of being cached in a field.
         */
        private val button: TextView
            get() = itemView.findViewById(R.id.button)

        fun bind(data: FunctionalMenuComponent) {
            button.text = data.title
            // Replaces any listener left from an earlier bind, so a reused holder reports only its
            // current component.
            button.setOnClickListener {
                onItemClicked(data)
            }
        }

    }
}
