/*
 * Shows a list of banners as a RecyclerView row with an auto-sliding pager, and forwards
 * image-load, display and click events to an optional BannerInterface listener. bind stores the
 * list, sizes the row to the screen width times the first banner's image aspect ratio, installs a
 * new adapter and reports the current page as displayed. The holder is also the pager's page
 * listener, so each selected page is reported with a timestamp and, when it lies inside the last
 * bound list, with its Banner. bannerInterface should be set before bind so the first report
 * reaches it.
 */
package jp.co.lanvonor.fincapp.ui.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.jp.lanvonor.domain.banner.Banner
import java.util.Date
import jp.co.lanvonor.fincapp.ui.common.AutoSlideViewPager
import jp.co.lanvonor.fincapp.ui.common.BannerPagerAdapter
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.fincapp.R

/**
 *
 * Bannerを自動でスライドするViewPagerとその画像たち
 * パラメータはBannerのリスト
 */
class BannerPagerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view),
    DataBindingInterface<List<Banner>>, ViewPager.OnPageChangeListener {

    /* Public Fields */

    var bannerInterface: BannerInterface? = null

    /* Private Fields */

    private val bannerPager: AutoSlideViewPager by lazy {
        // The pager is looked up on first use, and that first use also registers this holder as
        // its page listener, only once.
        view.findViewById<AutoSlideViewPager>(R.id.banner_pager).also {
            it.addOnPageChangeListener(this)
        }
    }
    private var items: List<Banner> = ArrayList()

    /* DataBindingInterface Implementation */

    override fun bind(item: List<Banner>) {
        this.items = item

        // An empty list is still stored, but the previous row height and adapter stay in place.
        if (item.isEmpty()) return

        // pagerとBannerが同じ大きさに成るように設定
        val displayMetrics = DisplayUtils.getDisplayMetrics(itemView.context)
        val deviceWidth = displayMetrics.widthPixels
        val aspectRatio = item[0].imageUrl.getAspectRatio()
        // For example, a 1080-pixel-wide screen and an aspect ratio of 0.5 give a row 540 pixels
        // tall.
        itemView.layoutParams.height = (deviceWidth * aspectRatio).toInt()
        itemView.requestLayout()

        bannerPager.adapter = BannerPagerAdapter(
            item,
            onBannerImageLoaded = { position, displayedAt ->
                bannerInterface?.onBannerImageLoaded(position, displayedAt)
            },
            onItemClicked = { banner, position ->
                bannerInterface?.onBannerClicked(banner, position)
            }
        )
        // onPageSelected is called directly so that the page shown right after binding is also
        // reported.
        onPageSelected(bannerPager.currentItem)
    }

    /* ViewPager.OnPageChangeListener Implementation */

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        /*
            このviewHolderに含まれている
            スライドショーの位置を知らせ、閲覧開始時刻を記録する。
         */
        bannerInterface?.onBannerDisplayed(position, Date())
        // Only a position inside the list bound last is reported with its banner.
        items.getOrNull(position)?.let { bannerInterface?.onBannerDisplayed(it, position) }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /* Public Interface */

    interface BannerInterface {
        /**
         * Invoke this callback if an image of Banner is loaded
         */
        fun onBannerImageLoaded(position: Int, displayedAt: Date)

        /**
         * Invoke this callback if a Banner is displayed
         */
        fun onBannerDisplayed(position: Int, displayedAt: Date)

        /**
         * Invoke this callback if a Banner is displayed
         */
        fun onBannerDisplayed(banner: Banner, position: Int)

        /**
         * Override this to get notice about clicked position
         */
        fun onBannerClicked(banner: Banner, position: Int)
    }

    /* Public Methods */

    fun setAutoSlideEnabled(autoSlideEnabled: Boolean) {
        bannerPager.setAutoSlideEnabled(autoSlideEnabled)
    }

    /* Companion Object */

    companion object {
        /**
         * The view is inflated without being attached to parent, because RecyclerView adds the
         * view itself.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BannerPagerViewHolder {
            return BannerPagerViewHolder(
                inflater.inflate(R.layout.view_banner_pager, parent, false)
            )
        }
    }
}
