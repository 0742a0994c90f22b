/*
 * Shows a SectionViewData title in an inflated section layout.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R

class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  /**
   * The view is looked up on each access rather than cached.
   */
  private val titleView: TextView
    get() = itemView.findViewById(R.id.title)

  fun bind(sectionViewData: SectionViewData) {
    titleView.text = sectionViewData.title
  }

  companion object {
    /**
     * The view is inflated without attaching to group, leaving attachment to RecyclerView.
     */
    fun create(group: ViewGroup?): SectionViewHolder = SectionViewHolder(
        LayoutInflater.from(group?.context)
            .inflate(jp.co.fincapp.R.layout.view_letter_section, group, false)
    )
  }
}
