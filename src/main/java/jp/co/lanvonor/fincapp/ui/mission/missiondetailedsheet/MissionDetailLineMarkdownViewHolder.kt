/*
 * Row holder that puts a MissionLineMarkdownViewModel's markdownText into a TextView and makes the
 * links in it tappable.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class MissionDetailLineMarkdownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val lineMarkdownText: TextView
        get() = itemView.findViewById(R.id.line_markdown_text)

    /**
     * A null model leaves the view untouched, so a reused row keeps the text it showed before.
     */
    fun bind(model: MissionLineMarkdownViewModel?) {
        model?.let {
            lineMarkdownText.text = model.markdownText
            // MEMO: Linkをタップ可能にするためにこの設定をしないといけない。
            lineMarkdownText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        /**
         * This id is also the adapter's view type for this row, so getItemViewType and
         * onCreateViewHolder must both use it.
         */
        val LAYOUT_ID = R.layout.list_item_component_line_markdown

        fun create(inflater: LayoutInflater, group: ViewGroup?): MissionDetailLineMarkdownViewHolder {
            val view = inflater.inflate(LAYOUT_ID, group, false)

            return MissionDetailLineMarkdownViewHolder(view)
        }
    }
}
