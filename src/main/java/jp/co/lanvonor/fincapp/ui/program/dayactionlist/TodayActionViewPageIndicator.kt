/*
 * Draws a row of page dots kept in step with two horizontally scrolling lists, and makes both
 * lists snap to the same item when the user drags either one. The caller sets the upper and lower
 * lists first, then calls initialize to attach the scroll listeners and snap helpers. It calls
 * update whenever the upper list's item count changes, which rebuilds one dot per item. The
 * selected dot index survives rebuilds while it is still in range.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper
import jp.co.fincapp.R

class TodayActionViewPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_page_indicator, this)
    }

    private var upperRecyclerView: RecyclerView? = null
    private var lowerRecyclerView: RecyclerView? = null

    private var currentIndicatorPosition: Int = 0
    private var imageViewList: MutableList<ImageView> = mutableListOf()

    // 二つ用意し同期する設定にしている
    private val upperSnapHelper = GravitySnapHelper(Gravity.CENTER)
    private val lowerSnapHelper = GravitySnapHelper(Gravity.CENTER)

    /**
     * Each list gets its own listener instance so that initialize can remove exactly the one it
     * added earlier.
     */
    private val upperScrollListener = createScrollListener()
    private val lowerScrollListener = createScrollListener()

    private val view: LinearLayoutCompat
        get() = findViewById(R.id.dot_indicator_container)

    fun initialize() {
        view.removeAllViews()

        // Removing before adding keeps repeated initialize calls from stacking duplicate
        // listeners.
        upperRecyclerView?.removeOnScrollListener(upperScrollListener)
        lowerRecyclerView?.removeOnScrollListener(lowerScrollListener)

        upperRecyclerView?.addOnScrollListener(upperScrollListener)
        lowerRecyclerView?.addOnScrollListener(lowerScrollListener)

        upperSnapHelper.attachToRecyclerViewWithFraction(upperRecyclerView)
        lowerSnapHelper.attachToRecyclerViewWithFraction(lowerRecyclerView)
    }

    fun update() {
        view.removeAllViews()
        imageViewList.clear()
        this.imageViewList = mutableListOf()

        // The dot count comes only from the upper list; with no list or adapter it is zero and no
        // dots are drawn.
        val count = upperRecyclerView?.adapter?.itemCount ?: 0
        createPageControlView(count = count)
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only user drags move the lists; scrolling in any other state is ignored, so
                // snap-driven scrolling of one list does not drive the other.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    return
                }

                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    scrollToPositionByDirection(
                        dx = dx,
                        manager = it
                    )
                } ?: return
            }
        }
    }

    private fun scrollToPositionByDirection(
        dx: Int,
        manager: LinearLayoutManager
    ) {
        // スクロール方向に応じて端の表示位置を取得
        val position = if (dx < 0) {
            manager.findFirstVisibleItemPosition()
        } else {
            manager.findLastVisibleItemPosition()
        }

        // If the edge item is already fully visible there is nothing to reveal, so neither list
        // moves and the dots stay unchanged.
        if (position == if (dx < 0) {
                manager.findFirstCompletelyVisibleItemPosition()
            } else {
                manager.findLastCompletelyVisibleItemPosition()
            }
        ) {
            return
        }

        upperSnapHelper.smoothScrollToPosition(position)
        lowerSnapHelper.smoothScrollToPosition(position)

        val count = manager.itemCount

        // Relies on update having run since the item count last changed, so that the dot list has
        // one entry per item.
        for (i in 0 until count) {
            imageViewList[i].setBackgroundResource(R.drawable.shape_page_control_dot_default)
        }

        imageViewList[position].setBackgroundResource(R.drawable.shape_page_control_dot_selected)
        currentIndicatorPosition = position
    }

    private fun createPageControlView(count: Int) {
        for (i in 0 until count) {
            imageViewList.add(
                ImageView(context).apply {
                    setBackgroundResource(R.drawable.shape_page_control_dot_default)
                }
            )

            // The dot size is also the margin on each side, so adjacent dots are two dot widths
            // apart.
            val size = resources.getDimensionPixelSize(R.dimen.mission_program_page_control_view_dot_size)

            val layoutParams = LayoutParams(size, size).apply {
                setMargins(size, 0, size, 0)
            }
            imageViewList[i].layoutParams = layoutParams
            view.addView(imageViewList[i])
        }

        if (imageViewList.isEmpty()) {
            return
        }

        // Keeps the previously selected dot unless the list shrank past it; for example, index 4
        // with three dots resets to 0.
        if (currentIndicatorPosition >= imageViewList.size) {
            currentIndicatorPosition = 0
        }

        imageViewList[currentIndicatorPosition].setBackgroundResource(R.drawable.shape_page_control_dot_selected)
    }

    fun setLowerRecyclerView(recyclerView: RecyclerView) {
        this.lowerRecyclerView = recyclerView
    }

    fun setUpperRecyclerView(recyclerView: RecyclerView) {
        this.upperRecyclerView = recyclerView
    }
}
