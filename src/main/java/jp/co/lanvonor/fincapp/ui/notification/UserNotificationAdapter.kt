/*
 * A RecyclerView adapter shows one mixed list with four kinds of rows: a filter row, notification
 * entries, an empty placeholder and rectangle ads. getItemViewType returns each row's layout
 * resource id as its view type, and onCreateViewHolder inflates that same id and picks the
 * matching holder. updateItems diffs the old list against the new one, swaps the list in, then
 * replays the changes through listUpdateCallback. In that callback only in-place changes become
 * per-range notifications, while inserts, removals and moves refresh the whole list. Taps go out
 * through the two listeners given to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.notification

import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.common.ImageAggregate

import coil.size.Scale

import com.lanvonor.domain.navigator.NavigatorItem

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

/**
 * itemListener goes to every notification holder; filterListener goes to every filter-row holder.
 */
class UserNotificationAdapter(
    private val itemListener: Listener,
    private val filterListener: FilterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the tapped filter when a row of the nested filter list is clicked, relayed by
     * SectionViewHolder.
     */
    interface FilterListener {
        fun onItemClicked(filterContent: FilterContent)
    }

    /**
     * onItemClicked receives the holder position at the moment of the tap; onOptionClicked fires
     * on a long press of the row.
     */
    interface Listener {
        fun onItemClicked(position: Int, navigatorItem: NavigatorItem)
        fun onOptionClicked(navigatorItem: NavigatorItem)
    }

    /**
     * Starts empty, so getItemCount is 0 until updateItems is called; only updateItems replaces
     * it.
     */
    private var notificationViewItems: List<NotificationViewItem> = listOf()

    /**
     * The when has no else branch, so each NotificationViewItem subtype must map to a layout id
     * here, and that id is then fed back into onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (notificationViewItems[position]) {
            is NavigatorFilterContent -> NAVIGATOR_FILTER_LAYOUT_ID
            is NotificationContent -> NOTIFICATION_ITEM_LAYOUT_ID
            is NotificationContentEmpty -> NATIVE_ITEM_CONTENT_EMPTY_LAYOUT_ID
            is NotificationViewItem.RectangleAd -> RECTANGLE_AD
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            NAVIGATOR_FILTER_LAYOUT_ID -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(NAVIGATOR_FILTER_LAYOUT_ID, parent, false)
                SectionViewHolder(itemView, filterListener)
            }
            NOTIFICATION_ITEM_LAYOUT_ID -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(NOTIFICATION_ITEM_LAYOUT_ID, parent, false)
                ViewHolder(itemView, itemListener)
            }
            NATIVE_ITEM_CONTENT_EMPTY_LAYOUT_ID -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(NATIVE_ITEM_CONTENT_EMPTY_LAYOUT_ID, parent, false)
                EmptyViewHolder(itemView)
            }
            RECTANGLE_AD -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(RECTANGLE_AD, parent, false)
                RectangleAdViewHolder(itemView)
            }
            else -> throw IllegalArgumentException("never come here")
        }

    /**
     * Each branch checks the item type again before binding; if the item at this position does not
     * match the holder, the bind is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionViewHolder -> {
                with(notificationViewItems[position]) {
                    if (this is NavigatorFilterContent) {
                        holder.bind(this)
                    }
                }
            }
            is ViewHolder -> {
                with(notificationViewItems[position]) {
                    if (this is NotificationContent) {
                        // A NotificationContent whose navigatorItem is null is not bound.
                        this.navigatorItem?.let { holder.bind(it) }
                    }
                }
            }
            is EmptyViewHolder -> Unit
            is RectangleAdViewHolder -> {
                with(notificationViewItems[position]) {
                    if (this is NotificationViewItem.RectangleAd) {
                        holder.bind(this)
                    }
                }
            }
        }
    }

    override fun getItemCount() = notificationViewItems.size

    /**
     * The empty row's layout is static, so binding does nothing.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        DataBindingInterface<NotificationContentEmpty> {

        // nothing to do
        override fun bind(data: NotificationContentEmpty) = Unit
    }

    class SectionViewHolder(itemView: View, parentListener: FilterListener) :
        RecyclerView.ViewHolder(itemView), DataBindingInterface<NavigatorFilterContent> {

        /**
         * Nullable because findViewById returns null when the layout lacks this id; bind then sets
         * no adapter.
         */
        val container: RecyclerView? =
            itemView.findViewById(R.id.recycler_view_filter)

        /**
         * Forwards a filter tap only while the nested list holds a NavigatorFilterAdapter, which
         * bind installs.
         */
        private val listener: (FilterContent) -> Unit = { filterContent ->

            if (container?.adapter != null) {
                if (container.adapter != null && container.adapter is NavigatorFilterAdapter) {
                    parentListener.onItemClicked(filterContent)
                }
            }
        }

        /**
         * Each bind builds a fresh NavigatorFilterAdapter and replaces the previous one, so filter
         * state comes only from navigatorFilterContent.
         */
        override fun bind(navigatorFilterContent: NavigatorFilterContent) {
            val adapter = NavigatorFilterAdapter(listener).apply {
                updateItems(navigatorFilterContent)
            }

            container?.adapter = adapter
        }
    }


    class ViewHolder(itemView: View, private val listener: Listener) :
        RecyclerView.ViewHolder(itemView), DataBindingInterface<NavigatorItem> {

        private val container: ConstraintLayout? =
            itemView.findViewById(R.id.notification_container)
        private val iconView = itemView.findViewById<CircleImageView>(R.id.icon)
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val content = itemView.findViewById<TextView>(R.id.content)
        private val badge = itemView.findViewById<ImageView>(R.id.badge)
        private val thumbnailView = itemView.findViewById<ImageView>(R.id.thumbnail)

        override fun bind(navigatorItem: NavigatorItem) {
            // The date pattern comes from a string resource and is formatted with the Japanese
            // locale.
            val format =
                SimpleDateFormat(
                    itemView.context.getString(R.string.simple_date_format),
                    Locale.JAPANESE
                )
            title.text = navigatorItem.title
            // Builds the text "message, space, timestamp" and styles only the timestamp. For a
            // 5-character message and a 10-character timestamp, the length is 16, so the span
            // covers positions 6 to 16.
            val contentText = SpannableStringBuilder().also {
                it.append(navigatorItem.message)
                it.append(" ")
                val selectStr = "${format.format(navigatorItem.publishedAt)}"
                it.append(selectStr)
                it.setSpan(
                    TextAppearanceSpan(
                        itemView.context,
                        R.style.TextAppearance_Finc_Navigator_TimeStamp
                    ),
                    it.length - selectStr.length,
                    it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            content.text = contentText

            // The thumbnail is shown and loaded only when an image aggregate exists; otherwise it
            // is hidden.
            val thumbnailImage: ImageAggregate? = navigatorItem.thumbnailImageAggregate
            if (thumbnailImage != null) {
                thumbnailView.setVisible(true)
                thumbnailView.loadImage(
                    Uri.parse(thumbnailImage.originalImage.url),
                    scaleType = Scale.FILL
                )
            } else {
                thumbnailView.setVisible(false)
            }

            setImage(navigatorItem, this)

            // INVISIBLE rather than GONE keeps the badge's space reserved, so the row's layout
            // does not shift between new and old items.
            badge.visibility =
                if (navigatorItem.isNew) View.VISIBLE else View.INVISIBLE

            if (navigatorItem.isRead) Unit else Unit

            // position is read when the click happens, not when the row is bound. No click handler
            // is set if the container id is missing.
            container?.setOnClickListener {
                listener.onItemClicked(position, navigatorItem)
            }

            // Returning false reports the long click as not consumed.
            itemView.setOnLongClickListener {
                listener.onOptionClicked(navigatorItem)
                false
            }
        }

        /**
         * An empty icon URL shows the placeholder drawable directly. Otherwise the image loads as
         * a circle sized to the icon's original width and height, with the same placeholder used
         * on error.
         */
        private fun setImage(vo: NavigatorItem, holder: ViewHolder) {
            holder.iconView.visibility = View.VISIBLE
            val imageUrl = vo.icon.original.url

            if (imageUrl.isEmpty()) {
                holder.iconView.setImageResource(R.drawable.ic_picture_grey600_48dp)
            } else {

                holder.iconView.loadCircleImage(
                    imageUrl,
                    errorResId = R.drawable.ic_picture_grey600_48dp,
                    scaleType = Scale.FILL,
                    size = Resize(vo.icon.original.width, vo.icon.original.height),
                )
            }
        }
    }

    class RectangleAdViewHolder(view: View) : RecyclerView.ViewHolder(view),
        DataBindingInterface<NotificationViewItem.RectangleAd?> {

        /**
         * If the ad item or its request is null, nothing is loaded; the banner view is looked up
         * on each bind.
         */
        override fun bind(ad: NotificationViewItem.RectangleAd?) {
            val request = ad?.bannerAdRequest ?: return
            itemView.findViewById<AdBannerView>(R.id.overlay_ad_rectangle_container)
                ?.loadBanner(request)
        }
    }


    /**
     * Only onChanged keeps per-range animation; every structural change calls
     * notifyDataSetChanged.
     */
    private val listUpdateCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyDataSetChanged()
        }

        override fun onInserted(position: Int, count: Int) {
            notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyDataSetChanged()
        }
    }

    /**
     * The diff runs against the old list before the field is reassigned, and dispatch happens
     * afterwards, so rebinding reads the new list. With detectMoves false, DiffUtil reports no
     * moves. For example, going from 3 to 4 items yields an insert and a full refresh.
     */
    fun updateItems(newList: List<NotificationViewItem>) {
        synchronized(notificationViewItems) {
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilNotificationItemComponent(
                    this.notificationViewItems,
                    newList
                ), false
            )
            this.notificationViewItems = newList
            diffResult.dispatchUpdatesTo(listUpdateCallback)
        }
    }

    /**
     * These layout ids serve both as view-type keys and as the layouts that get inflated.
     */
    companion object {
        private val NOTIFICATION_ITEM_LAYOUT_ID = R.layout.list_item_notification
        private val NAVIGATOR_FILTER_LAYOUT_ID = R.layout.list_item_notification_section_filter
        private val NATIVE_ITEM_CONTENT_EMPTY_LAYOUT_ID = R.layout.list_item_notification_empty
        private val RECTANGLE_AD = R.layout.list_item_notification_rectangle_ad
    }
}
