/*
 * Displays a list of HashTag values in a RecyclerView, one row per tag showing its toString()
 * text. Taps on a row are reported to the caller-supplied callback. The view holder inflates its
 * row layout through create and looks up the title view lazily, on first access.
 */
package jp.co.lanvonor.fincapp.ui.conciergetaglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.common.HashTag
import jp.co.fincapp.R

class ConciergeTagAdapter(
        private val items: List<HashTag>,
        private val onConciergeTagClick: (HashTag) -> Unit
) : RecyclerView.Adapter<ConciergeTagAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {

            internal val LAYOUT_ID = R.layout.list_item_recycler_view

            fun create(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
                return ViewHolder(inflater.inflate(LAYOUT_ID, parent, false))
            }
        }

        val titleView: TextView by lazy { itemView.findViewById<TextView>(com.appsflyer.R.id.title) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = ViewHolder.create(inflater, parent)
        // The listener is set once per holder here rather than in onBindViewHolder. It therefore
        // reads adapterPosition at tap time, so after recycling it finds the tag the holder
        // currently shows.
        viewHolder.itemView.setOnClickListener {
            val tag: HashTag = items[viewHolder.adapterPosition]
            onConciergeTagClick(tag)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = items[position].toString()
    }

    override fun getItemCount(): Int = items.size
}
