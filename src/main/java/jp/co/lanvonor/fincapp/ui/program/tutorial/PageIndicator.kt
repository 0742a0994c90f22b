/*
 * Draws a row of page dots inside an inflated container and highlights the dot for the last
 * visible item of a linked RecyclerView. setRecyclerView clears the dots and registers a scroll
 * listener, but only when the list uses a LinearLayoutManager. update then builds the dots and
 * marks one selected. On each scroll every dot up to the item count is reset to the default
 * drawable before the last visible position's dot gets the selected one.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class PageIndicator
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_page_indicator, this)
    }

    // This is looked up on every access, so it relies on the inflation in init having already run.
    private val view: LinearLayoutCompat
        get() = findViewById(R.id.dot_indicator_container)

    private var imageViewList: MutableList<View> = mutableListOf()

    private var currentIndicatorPosition = 0

    fun setRecyclerView(recyclerView: RecyclerView) {
        view.removeAllViews()
        imageViewList.clear()
        imageViewList = mutableListOf()
        val manager = recyclerView.layoutManager
        // Without a LinearLayoutManager no listener is added, so the dots never follow scrolling.
        val linearLayoutManager = if (manager is LinearLayoutManager) manager else null
        if (linearLayoutManager == null) {
            return
        } else {
            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The last visible item, not the first, decides the selected dot; with
                        // items 2 and 3 visible, dot 3 is highlighted.
                        val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        val itemCount = linearLayoutManager.itemCount

                        // Scrolling before update has created any dots does nothing.
                        if (imageViewList.isNullOrEmpty()) return

                        for (i in 0 until itemCount) {
                            imageViewList[i].let {
                                (it as ImageView).setBackgroundResource(R.drawable.shape_page_control_dot_default)
                            }
                        }
                        imageViewList[lastItemPosition].let {
                            (it as ImageView).setBackgroundResource(R.drawable.shape_page_control_dot_selected)
                        }
                    }
                }
            )
        }
    }

    // Appends col dots to the current list and container, so call it after setRecyclerView, which
    // clears them.
    fun update(col: Int) {
        createPageControlView(col)
    }

    private fun createPageControlView(col: Int) {
        for (i in 0 until col) {
            imageViewList.add(ImageView(context).apply {
                setBackgroundResource(R.drawable.shape_page_control_dot_default)
            })
            val size = resources.getDimensionPixelSize(R.dimen.mission_program_page_control_view_dot_size)
            LinearLayoutCompat.LayoutParams(size, size).apply {
                // Horizontal margins equal the dot size, so adjacent dots sit two dot widths
                // apart.
                setMargins(size, 0, size, 0)
            }.let {
                imageViewList[i].apply {
                    (this as ImageView).layoutParams = it
                }
            }
            view.addView(imageViewList[i])
        }
        if (imageViewList.isNullOrEmpty()) return
        if (currentIndicatorPosition >= imageViewList.size) {
            currentIndicatorPosition = 0
        }
        imageViewList[currentIndicatorPosition].apply {
            (this as ImageView).setBackgroundResource(R.drawable.shape_page_control_dot_selected)
        }
    }
}
