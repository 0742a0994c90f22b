/*
 * Shows a horizontal pager of event banners inside a list row. Each page is sized from the screen
 * width. Padding with `clipToPadding` off lets the space beside the current page show the
 * neighboring pages. `bind` installs a new `BannerPagerAdapter` and reports the current page as
 * displayed. The page-change listener then reports each page selected afterward. Image loads, taps
 * and displays are all forwarded to `bannerInterface`.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import java.util.Date

import co.jp.lanvonor.domain.banner.Banner
import jp.co.lanvonor.fincapp.ui.banner.BannerPagerViewHolder
import jp.co.lanvonor.fincapp.ui.common.BannerPagerAdapter
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.fincapp.R

class PointEventBannerViewHolder private constructor(
    view: View,
    val bannerInterface: BannerPagerViewHolder.BannerInterface
) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            bannerInterface: BannerPagerViewHolder.BannerInterface
        ): PointEventBannerViewHolder {
            val view = inflater.inflate(R.layout.view_point_banner_pager, parent, false)
            return PointEventBannerViewHolder(view, bannerInterface)
        }
    }

    private val eventBannerWidth by lazy {
        // This multiplies before dividing in integer arithmetic; for a 1080 px wide screen it
        // gives 1080 * 11 / 18 = 660 px.
        DisplayUtils.getDisplayMetrics(itemView.context).widthPixels * 11 / 18
    }

    /**
     * This is configured once on first use, so the margin, padding and listener are not re-applied
     * on each `bind`. It is first used in `bind`, after construction, so `pageChangeListener` is
     * already initialized even though it is declared below.
     */
    private val viewPager: ViewPager by lazy {
        val bannerPager = itemView.findViewById<ViewPager>(R.id.banner_pager).apply {
            pageMargin = getPx(R.dimen.event_banner_page_margin)
            clipToPadding = false
            val onPopUpWidth =
                eventBannerWidth + getPx(R.dimen.point_pop_up_lateral_margin) * 2 + getPx(R.dimen.event_banner_left_margin)
            // The right padding is whatever screen width remains after one banner, twice the
            // lateral margin and the left margin. This width is left free beside the current page.
            val rightPadding = DisplayUtils.getDisplayMetrics(context).widthPixels - onPopUpWidth

            setPadding(getPx(R.dimen.event_banner_left_margin), 0, rightPadding, 0)
            addOnPageChangeListener(pageChangeListener)
        }
        bannerPager
    }

    private fun getPx(resId: Int): Int =
        itemView.context.resources.getDimensionPixelSize(resId)

    /**
     * Shows the event banners one page each, each page as wide as eventBannerWidth with the first
     * banner's aspect ratio; image loads and taps go to bannerInterface.
     */
    fun bind(banners: List<Banner>) {
        // The height is null for an empty list. Otherwise it is the banner width times the first
        // banner's ratio: 660 px with a ratio of 0.5 gives 330 px.
        val imageHeight = banners.firstOrNull()?.let { (eventBannerWidth * it.imageUrl.getAspectRatio()).toInt() }
        viewPager.adapter = BannerPagerAdapter(
            banners,
            imageHeight = imageHeight,
            imageWidth = eventBannerWidth,
            onBannerImageLoaded = { position, displayedAt -> bannerInterface.onBannerImageLoaded(position, displayedAt) },
            onItemClicked = { banner, position -> bannerInterface.onBannerClicked(banner, position) }
        )
        // The first visible page is reported here because `onPageSelected` does not fire for the
        // initial page.
        bannerInterface.onBannerDisplayed(viewPager.currentItem, Date())
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            bannerInterface.onBannerDisplayed(position, Date())
        }


        override fun onPageScrollStateChanged(state: Int) {
        }

    }
}
