/*
 * ViewHolder that wraps an inflated divider layout and has no binding logic.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class DividerViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Inflates with attachToRoot false, since RecyclerView attaches item views itself.
         */
        fun create(viewGroup: ViewGroup?): DividerViewHolder {
            return DividerViewHolder(
                LayoutInflater.from(viewGroup?.context)
                    .inflate(R.layout.view_letter_divider, viewGroup, false)
            )
        }
    }
}
