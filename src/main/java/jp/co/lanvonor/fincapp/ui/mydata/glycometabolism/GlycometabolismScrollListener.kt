/*
 * Links endless scrolling to paging: when the base listener asks for more rows, it calls loadMore
 * on the fragment's view model and ignores the page number. The layout manager is cast with as, so
 * a null or non-linear one throws at construction.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener

internal class GlycometabolismScrollListener(
        private val fragment: GlycometabolismFragment,
        layoutManager: RecyclerView.LayoutManager?
) : RecyclerViewEndlessScrollListener(layoutManager as LinearLayoutManager)  {

    override fun onLoadMore(page: Int) {
        fragment.glycometabolismMyDataViewModel?.loadMore()
    }

}
