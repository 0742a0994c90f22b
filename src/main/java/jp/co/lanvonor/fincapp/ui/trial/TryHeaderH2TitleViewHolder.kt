/*
 * Holds one text view for an H2-level heading row and sets it from the component's title on every
 * bind. create inflates the layout without attaching it to the parent, because RecyclerView
 * attaches the holder's view itself.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryHeaderH2Component

import jp.co.lanvonor.fincapp.databinding.ViewHeaderTitleH2Binding

class TryHeaderH2TitleViewHolder(binding: ViewHeaderTitleH2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    private val tryHeaderH2Title: TextView = binding.headerH2Title

    fun bind(item: TryHeaderH2Component) {
        // Setting the text on every bind overwrites text left by an item this recycled holder
        // showed before.
        tryHeaderH2Title.text = item.data.title
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TryHeaderH2TitleViewHolder {
            val binding = ViewHeaderTitleH2Binding.inflate(inflater, parent, false)
            return TryHeaderH2TitleViewHolder(binding)
        }
    }
}
