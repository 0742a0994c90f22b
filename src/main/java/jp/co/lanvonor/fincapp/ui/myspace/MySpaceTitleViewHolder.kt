/*
 * Shows a section title in the My Space list, inflating its row through the generated view
 * binding.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemMySpaceTitleBinding
import jp.co.fincapp.R

class MySpaceTitleViewHolder(
    private val binding: ListItemMySpaceTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Found once on first use, then reused by later binds of this holder.
     */
    private val textView: TextView by lazy { itemView.findViewById(R.id.text_view) }

    fun bind(item: MySpaceTitleViewObject) {
        // titleRes must name a string resource, or getString throws.
        textView.text = itemView.context.getString(item.titleRes)
    }

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup): MySpaceTitleViewHolder {
            val binding = ListItemMySpaceTitleBinding.inflate(inflater, parent, false)
            return MySpaceTitleViewHolder(binding)
        }
    }
}
