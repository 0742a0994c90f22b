/*
 * Sets each item's vertical offsets from its adapter position, converting space from dp on every
 * call.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.dpToPx

/**
 * 縦並びのリストのアイテム間に space（dp）の余白を空ける。includeEdge なら先頭の上と末尾の下にも空ける。
 */
class SpaceItemDecoration(
    private val space: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val spacePx = parent.context.dpToPx(space)
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        // With space 8 and includeEdge false, every item but the first gets 8dp above and none
        // below, which leaves 8dp gaps. includeEdge true adds 8dp above the first item and below
        // the last.
        outRect.top = if (isFirst) (if (includeEdge) spacePx else 0) else spacePx
        outRect.bottom = if (isLast && includeEdge) spacePx else 0
    }
}
