/*
 * A ViewHolder for the line that separates sections; it binds nothing, and create inflates
 * try_horizontal_line_for_section.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class SeparatorForSectionViewHolder constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            group: ViewGroup?
        ): SeparatorForSectionViewHolder {
            // The view is not attached here, since RecyclerView attaches it; a non-null group lets
            // the root's layout_* attributes apply.
            return SeparatorForSectionViewHolder(
                inflater.inflate(
                    R.layout.try_horizontal_line_for_section,
                    group,
                    false
                )
            )
        }
    }
}
