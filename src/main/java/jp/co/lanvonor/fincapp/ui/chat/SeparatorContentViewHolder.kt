/*
 * Provides a holder for the separator entry of a vertical chat component, which only inflates its
 * layout and has no data to bind.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.fincapp.R

internal class SeparatorContentViewHolder(override val itemView: View) : VerticalContentViewHolder {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SeparatorContentViewHolder {
            val view = inflater.inflate(
                R.layout.view_vertical_component_content_separator, parent, false
            )
            return SeparatorContentViewHolder(view)
        }
    }
}
