/*
 * A GridLayoutManager that shrinks every item along the scroll axis to the available space minus a
 * fixed peek, so part of the next item stays visible. All three layout-param factories pass their
 * result through scale, so items get the reduced size however their params are created. The peek
 * is converted from dp to pixels once, at construction.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.utils.dpToPx

class PeekingGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean,
    peekDp: Int
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    private val peekPx = context.dpToPx(peekDp)

    override fun generateDefaultLayoutParams() = super.generateDefaultLayoutParams().scale()
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) =
        super.generateLayoutParams(lp).scale()

    override fun generateLayoutParams(c: Context, attrs: AttributeSet?) =
        super.generateLayoutParams(c, attrs).scale()

    // Shrinks the item along the scroll axis so the next item peeks in
    private fun RecyclerView.LayoutParams.scale() = apply {
        // For example, a horizontal list 400px wide with 16px padding on each side and a 40px peek
        // gives items 328px wide; the other dimension is left unchanged.
        when (orientation) {
            HORIZONTAL -> width = horizontalSpace - peekPx
            VERTICAL -> height = verticalSpace - peekPx
        }
    }

    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd

    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom
}
