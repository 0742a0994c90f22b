/*
 * Shows a fixed list of hashtags, one text row each, and passes the tapped hashtag to the listener
 * given at construction. onCreateViewHolder inflates a row and hands it the listener.
 * onBindViewHolder gives the holder the item at its position, and bind sets the text and the tap
 * handler.
 */
package jp.co.lanvonor.fincapp.ui.search.defaultcontents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.common.model.FincTryHashTag
import jp.co.fincapp.R

class RecommendedHashTagAdapter(private val items: List<FincTryHashTag>, private val onClickListener: (FincTryHashTag) -> Unit) : RecyclerView.Adapter<RecommendedHashTagAdapter.HashTagViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashTagViewHolder {
        return HashTagViewHolder.create(parent.context, parent, onClickListener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: HashTagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class HashTagViewHolder(view: View, private val onClickListener: (FincTryHashTag) -> Unit): RecyclerView.ViewHolder(view) {
        companion object {
            fun create(context: Context, parent: ViewGroup, onClickListener: (FincTryHashTag) -> Unit): HashTagViewHolder {
                val view = LayoutInflater.from(context).inflate(R.layout.view_hashtag, parent, false)
                return HashTagViewHolder(view, onClickListener)
            }
        }

        /**
         * Looked up once, on first bind, from the inflated row view.
         */
        private val label : TextView by lazy { view.findViewById<TextView>(R.id.label) }

        fun bind(hashtag: FincTryHashTag) {
            label.text = hashtag.hashtag

            // Set on every bind, so a recycled row drops its old handler and reports the hashtag
            // it now shows.
            itemView.setOnClickListener { onClickListener(hashtag) }
        }
    }
}
