/*
 * Backs a RecyclerView list of point details. A single ArrayList of PointDetail items decides,
 * through getItemViewType, which integer view type each row gets. onCreateViewHolder turns that
 * type into a freshly inflated holder, and onBindViewHolder casts the row's item to the matching
 * model. The insert, update and clear methods lock the list, change it, then send the matching
 * notify call so the RecyclerView stays in step. Subclasses supply the banner click and
 * image-loaded hooks that event banner rows forward to.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.banner.Banner
import java.util.Date
import jp.co.lanvonor.fincapp.domain.model.point.PointAd
import jp.co.lanvonor.fincapp.domain.model.point.PointBalanceViewModel
import jp.co.lanvonor.fincapp.domain.model.point.PointDetail
import jp.co.lanvonor.fincapp.domain.model.point.PointEventBanners
import jp.co.lanvonor.fincapp.domain.model.point.PointHistoryItemWithDate
import jp.co.lanvonor.fincapp.domain.model.point.PointHistoryItemWithNoDate
import jp.co.lanvonor.fincapp.domain.model.point.PointHistorySection
import jp.co.lanvonor.fincapp.domain.model.point.PointSeeAll
import jp.co.lanvonor.fincapp.domain.model.point.ExpirePointViewModel
import jp.co.lanvonor.fincapp.ui.banner.BannerPagerViewHolder

abstract class PointDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; every insert, update and clear method locks on this list, and
     * getItemViewType and onBindViewHolder read it by adapter position.
     */
    private val items = arrayListOf<PointDetail>()
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; each value must
     * stay distinct so a holder is never built for the wrong model.
     */
    private var POINT_BALANCE_VIEW_TYPE = 0
    private val POINT_EXPIRE_VIEW_TYPE = 1
    private val SEE_ALL_VIEW_TYPE = 2
    private val POINT_SIGNUP_VIEW_TYPE = 4
    private val EVENT_BANNER_TYPE = 5
    private val AD_VIEW_TYPE = 6
    private val POINT_HISTORY_SECTION = 7
    private val POINT_HISTORY_WITH_DATE = 8
    private val POINT_HISTORY_WITHOUT_DATE = 9

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // Any id not listed here throws IllegalArgumentException.
        return when (viewType) {
            POINT_BALANCE_VIEW_TYPE -> createCurrentUserPointViewHolder(parent)
            POINT_EXPIRE_VIEW_TYPE -> createExpireUserPointViewHolder(parent)
            SEE_ALL_VIEW_TYPE -> createSeeAllViewHolder(parent)
            AD_VIEW_TYPE -> createAdItemViewHolder(parent)
            POINT_SIGNUP_VIEW_TYPE -> createSignUpViewHolder(parent)
            EVENT_BANNER_TYPE -> createEventBannerViewHolder(parent)
            POINT_HISTORY_WITHOUT_DATE -> createPointHistoryWithoutDateViewHolder(parent)
            POINT_HISTORY_WITH_DATE -> createPointHistoryWithDateViewHolder(parent)
            POINT_HISTORY_SECTION -> createPointHistorySection(parent)
            else -> throw IllegalArgumentException("$viewType" + """is not allowed here""")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        // Dispatches on the holder's class; the holder was created from the view type of the same
        // position, so the cast of items[position] matches, e.g. a PointAd row gets a
        // PointAdItemViewHolder and binds only its bannerAd. Holder types with no branch here
        // receive no data from their item.
        when (holder) {
            is CurrentUserPointViewHolder -> holder.bind(items[position] as PointBalanceViewModel)
            is ExpireUserPointViewHolder -> holder.bind(items[position] as ExpirePointViewModel)
            is PointAdItemViewHolder -> holder.bind(
                    (items[position] as PointAd).bannerAd)
            is PointEventBannerViewHolder -> {
                holder.bind((items[position] as PointEventBanners).list)
            }
            is PointHistoryWithDateViewHolder -> {
                holder.bind((items[position] as PointHistoryItemWithDate))
            }
            is PointHistoryWithoutDateViewHolder -> {
                holder.bind((items[position] as PointHistoryItemWithNoDate))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Maps each item's runtime type to its view id; the first matching branch wins, and any
        // PointDetail subtype not listed throws NoWhenBranchMatchedException.
        return when (items[position]) {
            is PointBalanceViewModel -> POINT_BALANCE_VIEW_TYPE
            is ExpirePointViewModel -> POINT_EXPIRE_VIEW_TYPE
            is PointEventBanners -> EVENT_BANNER_TYPE
            is PointHistoryItemWithDate -> POINT_HISTORY_WITH_DATE
            is PointHistoryItemWithNoDate -> POINT_HISTORY_WITHOUT_DATE
            is PointSeeAll -> SEE_ALL_VIEW_TYPE
            is PointHistorySection -> POINT_HISTORY_SECTION
            is PointAd -> AD_VIEW_TYPE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * When any PointAd row exists, the item goes directly before the first one and position is
     * ignored; e.g. with [balance, expire, ad] the item lands at index 2 and the ad moves to 3.
     * Without an ad row it falls back to insertItem(position, item).
     */
    fun insertBeforeAdItemIfExist(position: Int, item: PointDetail) {
        synchronized(items) {
            val adItemIndex = items.indexOfFirst { x -> x is PointAd }
            if (adItemIndex != -1) {
                items.add(adItemIndex, item)
                notifyItemInserted(adItemIndex)
            } else {
                insertItem(position, item)
            }
        }
    }

    /**
     * Same placement one level up: before the first PointEventBanners row if present, otherwise
     * before the first ad row, otherwise at position. The nested synchronized call re-enters the
     * lock this thread already holds.
     */
    private fun insertBeforeEventItemIfExist(position: Int, item: PointDetail) {
        synchronized(items) {
            val eventItem = items.indexOfFirst { x -> x is PointEventBanners }
            if (eventItem != -1) {
                items.add(eventItem, item)
                notifyItemInserted(eventItem)
            } else {
                insertBeforeAdItemIfExist(position, item)
            }
        }
    }

    /**
     * Appends at the end; the index is read before add so the notification names the new row.
     */
    fun insertItem(item: PointDetail){
        synchronized(items) {
            val index = items.size
            items.add(item)
            notifyItemInserted(index)
        }
    }

    fun insertItem(position: Int, item: PointDetail) {
        synchronized(items) {
            // A position beyond the end becomes an append, e.g. size 3 and position 7 insert at
            // index 3; position equal to size also appends through add(position). A negative
            // position makes ArrayList.add throw IndexOutOfBoundsException.
            if (items.size < position) {
                val index = items.size
                items.add(item)
                notifyItemInserted(index)
            } else {
                items.add(position, item)
                notifyItemInserted(position)
            }
        }
    }

    fun insertOrUpdatePointAd(position: Int, item: PointDetail) {
        synchronized(items) {
            // Matches by exact runtime class, not by subtype or equality, so only the first row of
            // the same class is replaced and refreshed in place with notifyItemChanged. With no
            // match the item is inserted before event banners, then before ads, then at position.
            val itemIndex = items.indexOfFirst { x -> x::class.java == item::class.java }
            if (itemIndex != -1) {
                items[itemIndex] = item
                notifyItemChanged(itemIndex)
            } else {
                insertBeforeEventItemIfExist(position, item)
            }
        }
    }

    private fun createCurrentUserPointViewHolder(parent: ViewGroup): CurrentUserPointViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CurrentUserPointViewHolder.create(inflater, parent)
    }

    private fun createExpireUserPointViewHolder(parent: ViewGroup): ExpireUserPointViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ExpireUserPointViewHolder.create(inflater, parent)
    }

    private fun createSeeAllViewHolder(parent: ViewGroup): SeeAllViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SeeAllViewHolder.create(inflater, parent)
    }

    private fun createAdItemViewHolder(parent: ViewGroup): PointAdItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PointAdItemViewHolder.create(inflater, parent)
    }

    private fun createSignUpViewHolder(parent: ViewGroup): PointDetailSignUpViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PointDetailSignUpViewHolder.create(inflater, parent)
    }

    fun clear(recyclerView: RecyclerView) {
        synchronized(items) {
            // The count is taken before clearing so the removal notice covers every old row; ad
            // loaders are destroyed first because destroyAdLoader walks the current items'
            // positions to find their holders.
            val count = items.size
            destroyAdLoader(recyclerView)
            items.clear()
            notifyItemRangeRemoved(0, count)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Frees the ad loaders of ad holders still laid out when the adapter leaves this
        // RecyclerView.
        destroyAdLoader(recyclerView)
    }

    private fun destroyAdLoader(recyclerView: RecyclerView) {
        // Only indices are used; findViewHolderForAdapterPosition returns null for rows not
        // currently laid out, and the safe cast skips those as well as every non-ad holder.
        for ((index, _) in items.withIndex()) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
            (viewHolder as? PointAdItemViewHolder)?.destroyAdLoader()
        }
    }

    private fun createEventBannerViewHolder(parent: ViewGroup): PointEventBannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The listener forwards clicks and image-loaded events to the subclass hooks; both
        // onBannerDisplayed variants do nothing.
        return PointEventBannerViewHolder.create(inflater, parent, object :
                BannerPagerViewHolder.BannerInterface {
            override fun onBannerClicked(
                    banner: Banner, position: Int) {
                this@PointDetailsAdapter.onBannerClicked(banner, position)
            }

            override fun onBannerDisplayed(banner: Banner, position: Int) {

            }

            override fun onBannerDisplayed(position: Int, displayedAt: Date) {

            }

            override fun onBannerImageLoaded(position: Int, displayedAt: Date) {
                this@PointDetailsAdapter.onBannerImageLoaded(position, displayedAt)
            }
        })
    }

    private fun createPointHistoryWithDateViewHolder(parent: ViewGroup): PointHistoryWithDateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PointHistoryWithDateViewHolder.create(inflater, parent)
    }

    private fun createPointHistoryWithoutDateViewHolder(parent: ViewGroup): PointHistoryWithoutDateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PointHistoryWithoutDateViewHolder.create(inflater, parent)
    }

    private fun createPointHistorySection(parent: ViewGroup): PointHistorySectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PointHistorySectionViewHolder.create(inflater, parent)
    }

    /**
     * Implemented by subclasses to react to a tap on an event banner, receiving the banner and the
     * position reported by the banner holder.
     */
    protected abstract fun onBannerClicked(banner: Banner, position: Int)
    /**
     * Implemented by subclasses to receive the position and time reported when an event banner's
     * image has loaded.
     */
    protected abstract fun onBannerImageLoaded(position: Int, displayedAt: Date)
}
