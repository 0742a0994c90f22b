/*
 * A ViewHolder for the separator variant with a left option next to a thumbnail-dependent item; it
 * has no binding, and create is its only factory.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class SeparatorForItemDependingThumbnailWithLeftOptionViewHolder constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            group: ViewGroup?
        ): SeparatorForItemDependingThumbnailWithLeftOptionViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself; a null group drops
            // the root's layout_* attributes.
            return SeparatorForItemDependingThumbnailWithLeftOptionViewHolder(
                inflater.inflate(
                    R.layout.try_horizontal_line_for_item_depending_thumbnail_with_left_option,
                    group,
                    false
                )
            )
        }
    }
}
