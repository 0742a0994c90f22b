/*
 * Holds one text view for an H3-level heading row and sets it from the component's title on every
 * bind. create inflates the layout without attaching it to the parent, because RecyclerView
 * attaches the holder's view itself.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryHeaderH3Component

import jp.co.lanvonor.fincapp.databinding.ViewHeaderTitleH3Binding

class TryHeaderH3TitleViewHolder(binding: ViewHeaderTitleH3Binding) :
    RecyclerView.ViewHolder(binding.root) {

    private val tryHeaderH3Title: TextView = binding.headerH3Title

    fun bind(item: TryHeaderH3Component) {
        // Setting the text on every bind overwrites text left by an item this recycled holder
        // showed before.
        tryHeaderH3Title.text = item.data.title
    }


    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TryHeaderH3TitleViewHolder {
            val binding = ViewHeaderTitleH3Binding.inflate(inflater, parent, false)
            return TryHeaderH3TitleViewHolder(binding)
        }
    }
}
