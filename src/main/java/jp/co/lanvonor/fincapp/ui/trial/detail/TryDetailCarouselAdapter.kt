/*
 * Shows a list of carousel item components, each one in a PartialTryViewHolder, and reports taps
 * to a shared item click listener. setItems replaces the whole list and redraws it. A tap looks up
 * its item by the holder's adapter position at the moment of the tap, not at bind time.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryDetailCarouselItemComponent

import jp.co.lanvonor.fincapp.ui.trial.PartialTryViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryComponentsAdapter

class TryDetailCarouselAdapter(
    private val onItemClickListener: TryComponentsAdapter.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<TryDetailCarouselItemComponent> = emptyList()

    /**
     * Keeps the given list reference as-is, and notifyDataSetChanged rebinds every row.
     */
    fun setItems(newList: List<TryDetailCarouselItemComponent>) {
        this.items = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PartialTryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PartialTryViewHolder.create(
            inflater,
            parent,
            144
        ).apply {
            // The click listener is attached once per holder and reads adapterPosition when
            // tapped, so the item it reports follows rebinding and recycling.
            itemView.setOnClickListener {
                val position = adapterPosition
                // Taps on a holder that has no adapter position (NO_POSITION) are ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClickListener.onComponentClicked(
                    items[position],
                    position,
                    false
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder only creates PartialTryViewHolder, so this branch always matches, and it
     * binds the component's data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val component = this.items[position]
        when (holder) {
            is PartialTryViewHolder -> holder.bind(component.data)
        }
    }
}
