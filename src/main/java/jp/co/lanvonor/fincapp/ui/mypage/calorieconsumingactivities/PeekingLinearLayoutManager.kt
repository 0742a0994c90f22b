/*
 * A LinearLayoutManager that sizes every child's layout params along the scroll axis to the
 * RecyclerView's inner space minus a fixed peek amount, so part of the next item stays visible.
 * All three layout-params factories route through one scaling step.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.dpToPx

/**
 * [peekPx] 分を残りのサイズとする LinearLayoutManager.
 * [orientation] の [LinearLayoutManager.HORIZONTAL] と [LinearLayoutManager.VERTICAL] のみサポートする.
 */
class PeekingLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    peekDp: Int
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Converted from dp to pixels once, at construction.
     */
    private val peekPx = context.dpToPx(peekDp)

    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd

    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        scaledLayoutParams(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(params: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        scaledLayoutParams(super.generateLayoutParams(params))

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        scaledLayoutParams(super.generateLayoutParams(context, attrs))


    /**
     * The size is read from the RecyclerView's current dimensions when the params are generated.
     * For example, a width of 360px with 16px padding on each side and a 48px peek gives items
     * 280px wide. Any other orientation value leaves the params unchanged.
     */
    private fun scaledLayoutParams(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> params.width = horizontalSpace - peekPx
            VERTICAL -> params.height = verticalSpace - peekPx
        }
        return params
    }
}
