/*
 * ViewHolder for the indented divider row that follows each reply; it binds nothing.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class IndentDividerViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Passes attachToRoot false, leaving the inflated row for RecyclerView to attach.
         */
        fun create(viewGroup: ViewGroup?): IndentDividerViewHolder {
            return IndentDividerViewHolder(
                LayoutInflater.from(viewGroup?.context)
                    .inflate(R.layout.view_letter_indent_divider, viewGroup, false)
            )
        }
    }
}
