/*
 * Shows a TryCarouselComponent as a paging carousel whose inflated root view is itself an
 * AutoSlideResizeViewPager. Each bind installs a new TryCampaignCarouselPagerAdapter over the
 * component's items. The adapter receives tryCarouselInterface as it stands at bind time, while
 * the click lambda reads the field when a page is clicked. The owner therefore has to set it
 * before bind for the adapter to get it.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryCarouselComponent
import co.jp.lanvonor.domain.newtrial.TryCarouselItem

import jp.co.lanvonor.fincapp.ui.common.AutoSlideResizeViewPager
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.fincapp.R

class TryCarouselViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    var tryCarouselInterface: TryCarouselInterface? = null

    /**
     * The cast relies on LAYOUT_ID's root being the pager. Because the property is lazy, the cast
     * and the clipToPadding change run on first use, so neighbouring pages can be drawn in the
     * padding area.
     */
    private val viewPager: AutoSlideResizeViewPager by lazy {
        (view as AutoSlideResizeViewPager).apply {
            clipToPadding = false
        }
    }

    private var items: List<TryCarouselItem> = emptyList()

    fun bind(item: TryCarouselComponent) {
        val data = item.data

        // An empty item list returns early, so a recycled holder keeps its previous adapter and
        // items.
        if (data.items.isEmpty()) return
        items = data.items

        val displayWidth = itemView.context.let { context ->
            DisplayUtils.getDisplayMetrics(context).widthPixels
        }

        viewPager.run {
            adapter = TryCampaignCarouselPagerAdapter(
                tryCarouselItems = items,
                tryCarouselInterface = tryCarouselInterface,
                onItemClicked = { carouselItem, index ->
                    tryCarouselInterface?.onTryCarouselItemClicked(carouselItem, index)
                },
            )
        }
        // This resets to the first page so a recycled holder does not keep the previous carousel's
        // position.
        viewPager.currentItem = 0

        // Posting defers the layout request until after the current pass, so the item is measured
        // again with the new adapter in place.
        itemView.post {
            itemView.requestLayout()
        }
    }

    companion object {
        val LAYOUT_ID: Int = R.layout.view_try_carousel_view_pager
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): TryCarouselViewHolder {
            val view = inflater.inflate(LAYOUT_ID, parent, false)
            return TryCarouselViewHolder(
                view = view,
            )
        }
    }
}
