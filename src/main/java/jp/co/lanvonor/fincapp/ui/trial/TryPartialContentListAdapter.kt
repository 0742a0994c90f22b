/*
 * Adapts a list of content cards for a RecyclerView. The top rows are an optional banner pager and
 * an optional featured (pickup) card, and ad cards from an optional ad factory are mixed in among
 * the content cards. Adapter positions are turned into content indices by taking off the banner
 * and featured rows and then asking the ad factory to skip ad slots. Synchronized mutators change
 * the content list and the featured queue, then send item-level notifications. The visibility flag
 * drives video playback in the pickup card, banner auto-slide and ad requests. Call clear() when
 * the list goes away; subclasses receive banner events through the open hooks at the end.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.banner.Banner
import co.jp.lanvonor.domain.banner.BannerSet
import co.jp.lanvonor.domain.network.FollowStatus
import co.jp.lanvonor.domain.trial.PartialTryContent
import co.jp.lanvonor.domain.trial.StateKind
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.ArrayDeque
import java.util.Date
import jp.co.lanvonor.fincapp.ui.banner.BannerPagerViewHolder
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.lanvonor.fincapp.ui.trial.ads.TryAdFactory
import jp.co.lanvonor.fincapp.ui.trial.ads.TryContentAdViewHolder
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * Subclasses only need to override the banner hooks they care about, since all three default to
 * no-ops; a tryContentWidth of -1 is passed through unchanged to each content card holder.
 */
abstract class TryPartialContentListAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val pickUpVideoPlayerListener: TryPickupContentViewHolder.PickUpVideoPlayerListener,
    private val enableToHavePickupContent: Boolean,
    private val adFactory: TryAdFactory? = null,
    private val tryContentWidth: Int = -1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Behaves the same as the primary constructor with its default width of -1; it lets callers
     * pass an ad factory without naming the width.
     */
    constructor(
        onItemClickListener: OnItemClickListener,
        pickUpVideoPlayerListener: TryPickupContentViewHolder.PickUpVideoPlayerListener,
        enableToHavePickupContent: Boolean,
        adFactory: TryAdFactory?
    ) : this(onItemClickListener, pickUpVideoPlayerListener, enableToHavePickupContent, adFactory, -1)

    /**
     * The banner row exists whenever this is non-null, even if its banner list is empty.
     */
    private var bannerSet: BannerSet? = null
    /**
     * Cached in onCreateViewHolder so that visibility changes can toggle auto-slide without a
     * rebind.
     */
    private var bannerViewHolder: BannerPagerViewHolder? = null

    /**
     * Queue of campaign items; only the head is ever shown, and pollFeatured advances to the next
     * one.
     */
    private val featuredItems = ArrayDeque<PartialTryContent>()
    private val items = ArrayList<PartialTryContent>()
    /**
     * Holds ad-request subscriptions started on visibility changes; clear() disposes them.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Runs only on an actual change, so setting the same value twice does nothing the second time.
     */
    var userVisibleHint: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Starts or stops the pickup video, but only while its view is attached to the window.
            pickupViewHolder?.let { playVideoIfVisible(it, newValue) }
            bannerViewHolder?.setAutoSlideEnabled(newValue)
            // A new ad request starts on every change, both to visible and to hidden; errors are
            // logged and not passed on.
            adFactory?.let {
                compositeSubscription.add(
                    it.requestAds()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action {}, { e -> Timber.e(e) })
                )
            }
        }
    }

    override fun getItemCount(): Int {
        var size = items.size
        if (enableFeaturedView()) size++
        if (hasBanners()) size++
        if (items.size > 0) {
            // Ads are counted from the content items only, not the banner and featured rows. For
            // example, 10 items plus banner plus featured gives 12, and then insertedAdCount(10)
            // is added. With no items there are no ad rows.
            size += adFactory?.insertedAdCount(items.size) ?: 0
        }
        return size
    }

    fun isContentEmpty(): Boolean {
        return items.isEmpty()
    }

    private enum class TryCardViewType(internal val value: Int) {
        VIEW_TYPE_NORMAL(1),
        VIEW_TYPE_FEATURED(2),
        VIEW_TYPE_BANNERS(3),
        VIEW_TYPE_AD(4);

        companion object {
            internal fun createTryCardViewType(viewType: Int) = when (viewType) {
                1 -> VIEW_TYPE_NORMAL
                2 -> VIEW_TYPE_FEATURED
                3 -> VIEW_TYPE_BANNERS
                4 -> VIEW_TYPE_AD
                else -> throw IllegalArgumentException("unexpected view type: $viewType")
            }
        }
    }

    /**
     * The checks run in order, so a position is treated as banner first, then featured, then ad;
     * the ad check is given the position relative to the first content row.
     */
    override fun getItemViewType(position: Int) = when {
        hasBanners() && position == POSITION_TOP -> TryCardViewType.VIEW_TYPE_BANNERS.value
        enableFeaturedView() && position == getFeaturedViewPosition() -> TryCardViewType.VIEW_TYPE_FEATURED.value
        // With no ad factory, every remaining position is a normal content card.
        adFactory?.shouldShowAdAtPosition(cardContentPosition(position)) ?: false -> TryCardViewType.VIEW_TYPE_AD.value
        else -> TryCardViewType.VIEW_TYPE_NORMAL.value
    }

    /**
     * Call when the list is torn down; it disposes pending ad requests and releases the pickup
     * player.
     */
    fun clear() {
        compositeSubscription.clear()
        releaseCachedViewHolders()
    }

    /**
     * The featured row is row 0 without banners and row 1 with them.
     */
    private fun getFeaturedViewPosition() = if (hasBanners()) POSITION_TOP + 1 else POSITION_TOP

    /**
     * Featured rows need both a non-empty queue and the constructor flag.
     */
    private fun enableFeaturedView() = !featuredItems.isEmpty() && enableToHavePickupContent

    /**
     * Redraws only the featured row; nothing in the shown code reads showFeaturedItem.
     */
    fun setShowFeaturedItem(showFeaturedItem: Boolean) {
        this.showFeaturedItem = showFeaturedItem
        notifyItemChanged(getFeaturedViewPosition())
    }

    fun releaseCachedViewHolders() {
        pickupViewHolder?.release()
        pickupViewHolder = null
        bannerViewHolder = null
    }

    private var pickupViewHolder: TryPickupContentViewHolder? = null

    private var showFeaturedItem = true

    /**
     * Number of header rows before content: 0, 1 or 2 depending on banners and featured.
     */
    private fun getContentViewStartPosition(): Int {
        var position = POSITION_TOP
        if (hasBanners()) position++
        return if (enableFeaturedView()) position + 1 else position
    }
    /**
     * Example: with banner and featured rows, adapter position 5 gives content slot 3.
     */
    private fun cardContentPosition(position: Int) = position - getContentViewStartPosition()
    private fun getAdapterPosition(position: Int) = position + getContentViewStartPosition()
    /**
     * Maps an adapter position to an index in items. The ad factory removes ad slots from the
     * count; without a factory the content slot is used as is.
     */
    protected fun getItemPosition(position: Int) = adFactory?.itemPositionForAdapterPosition(cardContentPosition(position)) ?: cardContentPosition(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (TryCardViewType.createTryCardViewType(viewType)) {
            // Each newly created banner holder replaces the cached reference, so visibility
            // changes reach only the latest one.
            TryCardViewType.VIEW_TYPE_BANNERS -> with(BannerPagerViewHolder.create(inflater, parent)) {
                bannerInterface = (object : BannerPagerViewHolder.BannerInterface {
                    override fun onBannerClicked(banner: Banner, position: Int) {
                        this@TryPartialContentListAdapter.onBannerClicked(banner, position)
                    }

                    override fun onBannerDisplayed(banner: Banner, position: Int) {
                        // noop
                    }

                    // Looks the banner up by pager position in the current set; if the set is null
                    // or the lookup yields null, the hook is not called.
                    override fun onBannerDisplayed(position: Int, displayedAt: Date) {
                        bannerSet?.bannerList?.get(position)?.let {
                            this@TryPartialContentListAdapter.onBannerDisplayed(it, position, displayedAt)
                        }
                    }

                    override fun onBannerImageLoaded(position: Int, displayedAt: Date) {
                        this@TryPartialContentListAdapter.onBannerImageLoaded(position, displayedAt)
                    }
                })
                bannerViewHolder = this
                return@with this
            }
            TryCardViewType.VIEW_TYPE_FEATURED -> {
                // Only one pickup holder is tracked. The previous one is released first; the
                // cached banner holder is kept.
                pickupViewHolder?.release()
                with(TryPickupContentViewHolder.create(inflater, parent)) {
                    setOnItemClickListener(onItemClickListener)
                    setPickUpVideoPlayerListener(pickUpVideoPlayerListener)
                    pickupViewHolder = this
                    this
                }
            }
            // The click handler reads the holder's current adapter position at click time, so it
            // still works after the holder is recycled or items shift.
            TryCardViewType.VIEW_TYPE_NORMAL -> PartialTryViewHolder.create(inflater, parent, tryContentWidth).also { vh
                ->
                vh.itemView.setOnClickListener {
                    val position = vh.adapterPosition
                    // NO_POSITION means the holder is being removed; the click is ignored.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = items[getItemPosition(position)]
                    onItemClickListener.onContainerClicked(item, getItemPosition(position), false)
                }
            }
            // Ad view type is only reported when an ad factory exists, so this branch expects one.
            TryCardViewType.VIEW_TYPE_AD -> adFactory?.createAdViewHolder(inflater, parent) ?: throw IllegalStateException("AdFactory null")
        }
    }

    /**
     * Holder type decides what gets bound: the banner list, the ad for the slot, or a content
     * item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerPagerViewHolder) {
            bannerSet?.bannerList?.let {
                (holder as BannerPagerViewHolder).bind(it)
            }
            return
        }
        if (holder is TryContentAdViewHolder) {
            adFactory?.apply {
                holder.bind(adForPosition(cardContentPosition(position)))
            }
            return
        }

        val isFeaturedViewType = holder is TryPickupContentViewHolder
        // The featured card always shows the head of the queue, whatever its position.
        val item = if (isFeaturedViewType) featuredItems.first
        else items[getItemPosition(position)]
        if (holder is DataBindingInterface<*>) {
            (holder as DataBindingInterface<PartialTryContent>).bind(item)
        }
        // Rebinding starts or stops the pickup video to match the current visibility.
        if (isFeaturedViewType) {
            playVideoIfVisible(holder as TryPickupContentViewHolder, userVisibleHint)
        }
    }

    /**
     * Playback starts only when the list is visible; detaching always stops it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (userVisibleHint) {
            (holder as? TryPickupContentViewHolder)?.playVideoIfPossible()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? TryPickupContentViewHolder)?.stopVideo()
    }

    /**
     * Banner and featured rows take two spans, so they fill the full width of a two-column grid;
     * content and ad cards take one.
     */
    fun getSpanSize(position: Int): Int {
        return when (TryCardViewType.createTryCardViewType(getItemViewType(position))) {
            TryCardViewType.VIEW_TYPE_BANNERS,
            TryCardViewType.VIEW_TYPE_FEATURED -> 2
            else -> 1
        }
    }

    /**
     * Only an attached view is started or stopped; a detached one is left to
     * onViewAttachedToWindow.
     */
    private fun playVideoIfVisible(tryPickupContentViewHolder: TryPickupContentViewHolder, visible: Boolean) {
        if (ViewCompat.isAttachedToWindow(tryPickupContentViewHolder.itemView)) {
            if (visible) tryPickupContentViewHolder.playVideoIfPossible() else tryPickupContentViewHolder.stopVideo()
        }
    }

    @Synchronized
    fun addFeaturedItem(items: List<PartialTryContent>) {
        if (!enableToHavePickupContent) {
            return
        }
        // Only CAMPAIGN items are queued for the featured row.
        val featuredCandidate = items.filter { it.stateKind == StateKind.CAMPAIGN }
        // Notifies only when the featured row first appears; items added behind an existing head
        // do not change what is shown.
        val needToInsert = featuredItems.isEmpty() && featuredCandidate.isNotEmpty()
        featuredItems.addAll(featuredCandidate)
        if (needToInsert) {
            notifyItemInserted(getFeaturedViewPosition())
        }
    }

    @Synchronized
    fun addAll(items: List<PartialTryContent>) {
        synchronized(this.items) {
            // Taken before adding, so it counts banner, featured and ad rows; the new range is
            // inserted from there.
            val currentSize = itemCount
            // Drops items that share a contentId with the current featured item, so it is not
            // shown twice.
            filterOverlappedContent(items)
                .also {
                    this.items.addAll(it)
                }
                .also {
                    notifyItemRangeInserted(currentSize, it.size)
                }
        }
    }

    /**
     * Matching is by contentId alone, not by content type; with an empty featured queue the list
     * is returned unchanged.
     */
    private fun filterOverlappedContent(list: List<PartialTryContent>) =
        with(!featuredItems.isEmpty()) {
            this
                .takeIf { this@with }
                ?.let { _ ->
                    list.filterNot { it.contentId == featuredItems.first.contentId }
                }
                ?: list
        }

    @Synchronized
    fun removeAll() {
        synchronized(this.items) {
            // Measured before clearing: adapter rows minus the header rows, so ad rows are
            // included. Example: banner, featured, 10 items and 2 ads give 14 rows, start 2, so 12
            // rows are removed.
            val currentSize = getCardContentSize()
            this.items.clear()
            notifyItemRangeRemoved(getContentViewStartPosition(), currentSize)
        }
    }

    @Synchronized
    fun pollFeatured() {
        if (!enableToHavePickupContent || featuredItems.isEmpty()) {
            return
        }
        if (featuredItems.removeFirst() == null) {
            return
        }

        // The featured position depends only on banners, so it is still right after the head is
        // removed; the row goes away once the queue is empty, otherwise it is redrawn with the
        // next item.
        if (featuredItems.isEmpty()) {
            notifyItemRemoved(getFeaturedViewPosition())
        } else {
            notifyItemChanged(getFeaturedViewPosition())
        }
    }

    @Synchronized
    fun readTryContent(contentType: String, contentId: Int) {
        // Gathers every index whose type and id both match, since the same content may appear more
        // than once.
        val index = items.foldIndexed(mutableListOf(), { i, indices: MutableList<Int>, item ->
            if (TextUtils.equals(item.contentType, contentType) && item.contentId == contentId) {
                indices += i
            }
            indices
        })
        index
            .map { items[it] }
            .forEach {
                it.isRead = true
            }
        // Each index is offset only by the banner and featured rows before notifying.
        index.forEach { notifyItemChanged(getAdapterPosition(it)) }
    }

    @Synchronized
    fun updateItem(contentType: String, contentId: Int) {
        val index = items.foldIndexed(mutableListOf(), { i, indices: MutableList<Int>, item ->
            if (TextUtils.equals(item.contentType, contentType) && item.contentId == contentId) {
                indices += i
            }
            indices
        })
        index
            .map { items[it] }
            .forEach {
                // Toggles the to-do flag: adding it raises the count and sets the once-added mark,
                // removing it lowers the count.
                it.isMyTryTodo = !it.isMyTryTodo
                when (it.isMyTryTodo) {
                    true -> {
                        it.plusCount()
                        it.setTryTodoOnceAdded(true)
                    }
                    false -> it.minusCount()
                }
            }
        index.forEach { notifyItemChanged(getAdapterPosition(it)) }
        // The same toggle is applied to any matching featured item, and the featured row is
        // redrawn once for each match.
        featuredItems
            .forEach {
                if (TextUtils.equals(it.contentType, contentType) && it.contentId == contentId) {
                    it.isMyTryTodo = !it.isMyTryTodo
                    when (it.isMyTryTodo) {
                        true -> {
                            it.plusCount()
                            it.setTryTodoOnceAdded(true)
                        }
                        false -> it.minusCount()
                    }
                    notifyItemChanged(getFeaturedViewPosition())
                }
            }
    }

    @Synchronized
    fun updateFollowStatus(status: FollowStatus) {
        items.filter { status.fincUserId == it.fincUserId }.forEach {
            it.isFollowedByMe = status.isFollowing
            // Follow status is set only for this status code; the followed-by-me flag is always
            // copied from the event.
            if (status.status == 1) it.setFollowStatus(1)
        }
        // The whole list is redrawn, since matching cards may be anywhere.
        notifyDataSetChanged()
    }

    /**
     * Replacing a set redraws row 0; the first set inserts row 0, which shifts every row below it
     * down by one.
     */
    @Synchronized
    fun addBanners(bannerSet: BannerSet) {
        val hasPreviousBanners = this.hasBanners()
        this.bannerSet = bannerSet
        if (hasPreviousBanners && !hasBanners()) {
            notifyItemRemoved(POSITION_TOP)
        }
        if (hasPreviousBanners && hasBanners()) {
            notifyItemChanged(POSITION_TOP)
        }
        if (!hasPreviousBanners && hasBanners()) {
            notifyItemInserted(POSITION_TOP)
        }
    }

    /**
     * Takes the same lock as addAll and removeAll, and offsets a content position by the header
     * rows.
     */
    fun notifyItemInsertedWithLock(position: Int) {
        synchronized(items) {
            notifyItemInserted(position + getContentViewStartPosition())
        }
    }

    /**
     * Same as itemCount minus the header rows, ad rows included.
     */
    private fun getCardContentSize(): Int {
        return cardContentPosition(itemCount - 1) + 1
    }

    private fun hasBanners(): Boolean = this.bannerSet != null

    interface OnItemClickListener {
        fun onContainerClicked(item: PartialTryContent, position: Int, featured: Boolean)
    }

    companion object {
        private val POSITION_TOP = 0
    }

    /**
     * Called from the banner holder's click callback with the banner and its pager position.
     */
    protected open fun onBannerClicked(banner: Banner, position: Int) {}

    /**
     * Called only when the displayed position resolves to a banner in the current set.
     */
    protected open fun onBannerDisplayed(banner: Banner, position: Int, displayedAt: Date) {}

    protected open fun onBannerImageLoaded(position: Int, displayedAt: Date) {}
}
