/*
 * Binds a header row made of a title and a description taken from the component's data. create
 * inflates the layout without attaching it to the parent, because RecyclerView attaches the
 * holder's view itself.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryHeaderTitleComponent

import jp.co.lanvonor.fincapp.databinding.ViewHeaderTitleBinding

class TryHeaderTitleViewHolder(binding: ViewHeaderTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val title: TextView = binding.title
    private val description: TextView = binding.description

    fun bind(item: TryHeaderTitleComponent) {
        // Both fields are set on every bind, so no text from an item this holder showed before
        // remains after recycling.
        val data = item.data
        title.text = data.title
        description.text = data.description
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TryHeaderTitleViewHolder {
            val binding = ViewHeaderTitleBinding.inflate(inflater, parent, false)
            return TryHeaderTitleViewHolder(binding)
        }
    }
}
