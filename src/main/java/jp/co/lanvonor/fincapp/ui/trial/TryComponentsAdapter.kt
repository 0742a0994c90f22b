/*
 * Shows a list of TryComponent items in a RecyclerView, with one row layout per component subtype.
 * getItemViewType maps each item's class to a layout id, onCreateViewHolder maps that id back to a
 * view holder and attaches the constructor's listeners, and onBindViewHolder casts the item to the
 * type that holder expects. updateItems swaps in a new list and sends DiffUtil-computed changes,
 * and notifyTryContentRead changes carousel data in place and then refreshes the affected rows.
 * Movie rows start and stop playback when they are attached or detached, and when they receive a
 * Boolean payload.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryAdvertisingInfeedComponent
import co.jp.lanvonor.domain.newtrial.TryCarouselComponent
import co.jp.lanvonor.domain.newtrial.TryCellComponent
import co.jp.lanvonor.domain.newtrial.TryComponent
import co.jp.lanvonor.domain.newtrial.TryDetailCarouselComponent
import co.jp.lanvonor.domain.newtrial.TryDetailThumbnailComponent
import co.jp.lanvonor.domain.newtrial.TryHeaderH2Component
import co.jp.lanvonor.domain.newtrial.TryHeaderH3Component
import co.jp.lanvonor.domain.newtrial.TryHeaderTitleComponent
import co.jp.lanvonor.domain.newtrial.TryHorizontalLineComponent
import co.jp.lanvonor.domain.newtrial.TryHorizontalLineForItemDependingThumbnail
import co.jp.lanvonor.domain.newtrial.TryHorizontalLineForItemDependingThumbnailWithLeftOption
import co.jp.lanvonor.domain.newtrial.TryHorizontalLineForSectionComponent
import co.jp.lanvonor.domain.newtrial.TryImageAndCaptionComponent
import co.jp.lanvonor.domain.newtrial.TryLargeReturnComponent
import co.jp.lanvonor.domain.newtrial.TryMovieComponent
import co.jp.lanvonor.domain.newtrial.TryNoReturnComponent
import co.jp.lanvonor.domain.newtrial.TryNoSpaceComponent
import co.jp.lanvonor.domain.newtrial.TryPagingComponent
import co.jp.lanvonor.domain.newtrial.TryPostIdAndDateComponent
import co.jp.lanvonor.domain.newtrial.TrySmallReturnComponent
import co.jp.lanvonor.domain.newtrial.TrySnsShareButtonsComponent
import co.jp.lanvonor.domain.trial.TryReadStatus

import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.ui.trial.ads.NewTryContentAdViewHolder
import jp.co.lanvonor.fincapp.ui.trial.detail.TryImageAndCaptionViewHolder
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.fincapp.R

/**
 * Subclasses must be built with the click and movie listeners. The carousel and share listeners
 * may be null and are handed to their view holders as they are.
 */
abstract class TryComponentsAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val pickUpVideoPlayerListener: TryComponentMovieViewHolder.PickUpVideoPlayerListener,
    private val tryCarouselListener: TryCarouselInterface?,
    private val onSnsShareButtonClickListener: OnSnsShareButtonClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until updateItems runs. Because the setter is private,
     * subclasses can read the list but only updateItems can replace it.
     */
    protected var items: List<TryComponent> = emptyList()
        private set

    /**
     * Replaces the whole list and sends RecyclerView the smallest set of insert, remove, move and
     * change events instead of a full refresh.
     */
    fun updateItems(newList: List<TryComponent>) =
        synchronized(items) {
            // The second argument turns on move detection, so reordered items show up as moves
            // rather than as a remove plus an insert.
            val diff =
                DiffUtil.calculateDiff(
                    DiffUtilTryComponent(
                        items, newList
                    ),
                    true
                )
            // This must happen before dispatchUpdatesTo. The binds that the dispatch triggers read
            // items, and they must see the new list.
            items = newList
            diff.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The ids come from getItemViewType, so each branch here must match a branch there. Any id
        // with no match gets a no-return holder, the same fallback getItemViewType uses.
        return when (viewType) {
            R.layout.list_item_try_content_new ->
                TryComponentContentViewHolder.create(inflater, parent).apply {
                    setOnItemClickListener(onItemClickListener)
                }
            // Movie rows report clicks and also report player events through
            // pickUpVideoPlayerListener.
            TryComponentMovieViewHolder.LAYOUT_ID ->
                TryComponentMovieViewHolder.create(inflater, parent).apply {
                    setOnItemClickListener(onItemClickListener)
                    setPickUpVideoPlayerListener(pickUpVideoPlayerListener)
                }
            TryComponentNoReturnViewHolder.LAYOUT_ID ->
                TryComponentNoReturnViewHolder.create(inflater, parent)
            TryComponentNoSpaceViewHolder.LAYOUT_ID ->
                TryComponentNoSpaceViewHolder.create(inflater, parent)
            TryComponentSmallReturnViewHolder.LAYOUT_ID ->
                TryComponentSmallReturnViewHolder.create(inflater, parent)
            TryComponentLargeReturnViewHolder.LAYOUT_ID ->
                TryComponentLargeReturnViewHolder.create(inflater, parent)
            TryComponentHorizontalLineViewHolder.LAYOUT_ID ->
                TryComponentHorizontalLineViewHolder.create(inflater, parent)
            R.layout.try_horizontal_line_for_section ->
                SeparatorForSectionViewHolder.create(inflater, parent)
            R.layout.try_horizontal_line_for_item_depending_thumbnail ->
                SeparatorForItemDependingThumbnailViewHolder.create(inflater, parent)
            R.layout.try_horizontal_line_for_item_depending_thumbnail_with_left_option ->
                SeparatorForItemDependingThumbnailWithLeftOptionViewHolder.create(inflater, parent)
            TryCarouselViewHolder.LAYOUT_ID ->
                TryCarouselViewHolder.create(inflater, parent).apply {
                    tryCarouselInterface = tryCarouselListener
                }
            R.layout.view_header_title ->
                TryHeaderTitleViewHolder.create(inflater, parent)
            TrySnsShareButtonsViewHolder.LAYOUT_ID ->
                TrySnsShareButtonsViewHolder.create(inflater, parent).apply {
                    setOnClickListener(onSnsShareButtonClickListener)
                }
            R.layout.view_header_title_h2 ->
                TryHeaderH2TitleViewHolder.create(inflater, parent)
            R.layout.view_header_title_h3 ->
                TryHeaderH3TitleViewHolder.create(inflater, parent)
            R.layout.view_try_detail_thumbnail ->
                TryThumbnailViewHolder.create(inflater, parent).apply { this.handleClick() }
            R.layout.view_image_and_caption -> {
                TryImageAndCaptionViewHolder.create(inflater, parent).apply { this.handleClick() }
            }
            R.layout.view_try_detail_carousel -> {
                // The detail carousel takes the click listener at creation instead of through a
                // setter.
                TryDetailCarouselViewHolder.create(inflater, parent, onItemClickListener)
            }
            R.layout.list_item_try_component_post_id_date ->
                TryPostIdDateViewHolder.create(inflater, parent)
            R.layout.view_paging_item ->
                TryPagingViewHolder.create(inflater, parent)
            R.layout.list_item_try_content_new_ad ->
                NewTryContentAdViewHolder.create(inflater, parent)
            else ->
                TryComponentNoReturnViewHolder.create(inflater, parent)
        }
    }

    /**
     * This extension is declared inside the adapter so the click handler can read the adapter's
     * current items and its listener at the moment of the tap.
     */
    fun RecyclerView.ViewHolder.handleClick(isFincTv: Boolean = false) {
        itemView.setOnClickListener {
            // Once a row has been removed or is waiting for a layout pass, adapterPosition is
            // NO_POSITION (-1). Indexing items with it would throw, so the tap is ignored instead.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            items[adapterPosition].let {
                onItemClickListener.onComponentClicked(it, adapterPosition, isFincTv)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a TryMovieComponent returns TryComponentMovieViewHolder.LAYOUT_ID.
        // onCreateViewHolder then builds a movie holder with both listeners, and onBindViewHolder
        // casts the item back to TryMovieComponent. Any component subtype not listed here falls
        // back to the no-return layout.
        return when (items[position]) {
            is TryCellComponent -> R.layout.list_item_try_content_new
            is TryNoReturnComponent -> TryComponentNoReturnViewHolder.LAYOUT_ID
            is TryNoSpaceComponent -> TryComponentNoSpaceViewHolder.LAYOUT_ID
            is TrySmallReturnComponent -> TryComponentSmallReturnViewHolder.LAYOUT_ID
            is TryLargeReturnComponent -> TryComponentLargeReturnViewHolder.LAYOUT_ID
            is TryHorizontalLineComponent -> TryComponentHorizontalLineViewHolder.LAYOUT_ID
            is TryHorizontalLineForSectionComponent -> R.layout.try_horizontal_line_for_section
            is TryHorizontalLineForItemDependingThumbnail -> R.layout.try_horizontal_line_for_item_depending_thumbnail
            is TryHorizontalLineForItemDependingThumbnailWithLeftOption -> R.layout.try_horizontal_line_for_item_depending_thumbnail_with_left_option
            is TryMovieComponent -> TryComponentMovieViewHolder.LAYOUT_ID
            is TryAdvertisingInfeedComponent -> R.layout.list_item_try_content_new_ad
            is TryCarouselComponent -> TryCarouselViewHolder.LAYOUT_ID
            is TryHeaderTitleComponent -> R.layout.view_header_title
            is TrySnsShareButtonsComponent -> TrySnsShareButtonsViewHolder.LAYOUT_ID
            is TryHeaderH2Component -> R.layout.view_header_title_h2
            is TryHeaderH3Component -> R.layout.view_header_title_h3
            is TryDetailThumbnailComponent -> R.layout.view_try_detail_thumbnail
            is TryImageAndCaptionComponent -> R.layout.view_image_and_caption
            is TryDetailCarouselComponent -> R.layout.view_try_detail_carousel
            is TryPagingComponent -> R.layout.view_paging_item
            is TryPostIdAndDateComponent -> R.layout.list_item_try_component_post_id_date
            else -> TryComponentNoReturnViewHolder.LAYOUT_ID
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read by the holder's adapterPosition, not by the position argument.
        val item = items[holder.adapterPosition]
        // Holders with no branch here, such as the spacing, separator, paging and section-line
        // holders, receive no bind call. Each cast relies on getItemViewType and
        // onCreateViewHolder pairing this holder type with this component type.
        when (holder) {
            is TryComponentContentViewHolder -> {
                holder.bind(item as TryCellComponent)
            }
            is TryComponentMovieViewHolder -> {
                holder.bind(item as TryMovieComponent)
            }
            is NewTryContentAdViewHolder -> {
                holder.bind(item as TryAdvertisingInfeedComponent)
            }
            is TryCarouselViewHolder -> {
                holder.bind(item as TryCarouselComponent)
            }
            is TryHeaderTitleViewHolder -> {
                holder.bind(item as TryHeaderTitleComponent)
            }
            is TryHeaderH2TitleViewHolder -> {
                holder.bind(item as TryHeaderH2Component)
            }
            is TryHeaderH3TitleViewHolder -> {
                holder.bind(item as TryHeaderH3Component)
            }
            is TryThumbnailViewHolder -> {
                holder.bind(item as TryDetailThumbnailComponent)
            }
            is TryImageAndCaptionViewHolder -> {
                holder.bind(item as TryImageAndCaptionComponent)
            }
            is TryPostIdDateViewHolder -> {
                holder.bind(item as TryPostIdAndDateComponent)
            }
            is TryDetailCarouselViewHolder -> {
                // The detail carousel holder is bound with the component's data, not with the
                // component itself.
                holder.bind((item as TryDetailCarouselComponent).data)
            }
            is TrySnsShareButtonsViewHolder -> {
                // Outside Japan the share holder is never bound, so it keeps whatever its layout
                // shows by default.
                if (isJapan())
                    holder.bind(item as TrySnsShareButtonsComponent)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which super passes on to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A Boolean payload starts or stops video playback
            val isPlay = payloads[0]
            if (isPlay is Boolean && holder is TryComponentMovieViewHolder) {
                // Only rows that are attached to the window start or stop playback. A detached
                // movie row is handled by onViewDetachedFromWindow instead.
                if (ViewCompat.isAttachedToWindow(holder.itemView)) {
                    if (isPlay) holder.playVideoIfPossible() else holder.stopVideo()
                }
            }
        }
    }

    /**
     * Starting playback here, and stopping it in onViewDetachedFromWindow, ties video playback to
     * whether the row is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TryComponentMovieViewHolder) {
            holder.playVideoIfPossible()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TryComponentMovieViewHolder) {
            holder.stopVideo()
        }
    }

    /**
     * Updates the read flag on a matching item inside any detail carousel, then refreshes only the
     * carousels that contained that item.
     */
    fun notifyTryContentRead(tryContentRead: TryReadStatus) {
        // The filter has a side effect. findBy looks up the entry with the given contentId and
        // contentType, its data.isRead is set right away, and the carousel is kept only if an
        // entry was found. A carousel with no match is left untouched and is not refreshed.
        items.filterIsInstance<TryDetailCarouselComponent>()
            .filter { it.findBy(contentId = tryContentRead.contentId, contentType = tryContentRead.contentType).also { carouselItem -> carouselItem?.data?.isRead = tryContentRead.isRead } != null }
            .forEach {
                // indexOf matches by equals and returns the first match. If two equal carousels
                // both match, both refreshes go to the first carousel's position.
                notifyItemChanged(items.indexOf(it))
            }
    }

    /**
     * Receives the tapped component, its adapter position at tap time, and the isFincTv flag
     * passed to handleClick.
     */
    interface OnItemClickListener {
        fun onComponentClicked(component: TryComponent, position: Int, isFincTv: Boolean)
    }

    /**
     * This is passed to the share-buttons holder, which calls it with the data to share.
     */
    interface OnSnsShareButtonClickListener {
        fun onShareButtonClicked(data: SnsSharedData)
    }
}
