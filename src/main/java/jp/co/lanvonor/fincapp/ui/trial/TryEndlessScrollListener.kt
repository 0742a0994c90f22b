/*
 * Lets the shared endless-scroll check run only once the list holds more items than a leading
 * banner row.
 */
package jp.co.lanvonor.fincapp.ui.trial

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener

abstract class TryEndlessScrollListener(
    linearLayoutManager: LinearLayoutManager,
    private val hasBanner: Boolean
) : RecyclerViewEndlessScrollListener(linearLayoutManager) {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val bannerOffset = if (hasBanner) 1 else 0
        // With hasBanner true and only the banner present, itemCount is 1 and 1 > 1 fails, so the
        // scroll is ignored; without a banner, any non-empty list passes.
        if (linearLayoutManager.itemCount > bannerOffset) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
