/*
 * Renders a featured page as a list of sections of five kinds: header image, content title,
 * content card, divider and action button. getItemViewType turns each item's runtime type into a
 * layout id, and onCreateViewHolder turns that same id back into the matching holder, so the two
 * `when` blocks must list the same cases. Every holder's bind checks the item's type and returns
 * early on a mismatch. Content-card clicks and attachments go to ContentItemListener, and button
 * clicks go to the lambda. DiffCallback matches items by viewId, then compares them with equality.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import com.lanvonor.domain.featuredpage.FeaturedPage

import jp.co.lanvonor.fincapp.databinding.ListItemFeaturedPageButtonBinding
import jp.co.lanvonor.fincapp.databinding.ListItemFeaturedPageContentBinding
import jp.co.lanvonor.fincapp.databinding.ListItemFeaturedPageDividerBinding
import jp.co.lanvonor.fincapp.databinding.ListItemFeaturedPageHeaderBinding
import jp.co.lanvonor.fincapp.databinding.ListItemFeaturedPageTitleContentBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.FincNumberUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

/**
 * Both listeners are held for the adapter's lifetime and handed to each content or button holder
 * it creates. Items arrive through ListAdapter.submitList and are diffed with DiffCallback.
 */
class FeaturedPageAdapter(
    private val contentItemListener: ContentItemListener,
    private val buttonSectionActionListener: (ButtonViewData) -> Unit
) : ListAdapter<FeaturedPageSectionViewData, FeaturedPageAdapter.ItemViewHolder>(DiffCallback()) {

    /**
     * The view type is a layout resource id from getItemViewType. Any id not listed throws, so a
     * new section type needs a case both here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_featured_page_header -> ItemViewHolder.HeaderItemViewHolder.create(
                inflater,
                parent
            )
            R.layout.list_item_featured_page_title_content -> ItemViewHolder.ContentItemTitleViewHolder.create(
                inflater,
                parent
            )
            // Only the content and button holders take a listener; the other three only render.
            R.layout.list_item_featured_page_content -> ItemViewHolder.ContentItemViewHolder.create(
                inflater,
                parent,
                contentItemListener
            )
            R.layout.list_item_featured_page_divider -> ItemViewHolder.DividerItemViewHolder.create(
                inflater,
                parent
            )
            R.layout.list_item_featured_page_button -> ItemViewHolder.ButtonItemViewHolder.create(
                inflater,
                parent,
                buttonSectionActionListener
            )
            else -> throw Exception("Unknown View Type")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val sectionData = getItem(position)
        holder.bind(sectionData)
    }

    /**
     * Using the layout id as the view type lets onCreateViewHolder branch on it directly. An item
     * of any other FeaturedPageSectionViewData subtype throws here before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderViewData -> R.layout.list_item_featured_page_header
            is TryContentTitleViewData -> R.layout.list_item_featured_page_title_content
            is TryContentViewData -> R.layout.list_item_featured_page_content
            is DividerViewData -> R.layout.list_item_featured_page_divider
            is ButtonViewData -> R.layout.list_item_featured_page_button
            else -> throw Exception("Unknown View Type")
        }
    }

    /**
     * RecyclerView calls this every time a holder's view enters the window, including when it
     * scrolls back into view. The same item can therefore be reported more than once. The item is
     * looked up by layoutPosition, and the call goes out only when both the holder and the item
     * are the content type.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        val item = getItem(holder.layoutPosition)
        if (holder is ItemViewHolder.ContentItemViewHolder && item is TryContentViewData) holder.onViewAttached(
            item
        )
    }

    /**
     * Sealed, so the holder set is closed. bind takes the shared supertype, which lets
     * onBindViewHolder call it without casting, and each subclass filters for its own item type.
     */
    sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: FeaturedPageSectionViewData)

        class HeaderItemViewHolder(private val binding: ListItemFeaturedPageHeaderBinding) :
            ItemViewHolder(binding.root) {
            companion object {
                fun create(inflater: LayoutInflater, viewGroup: ViewGroup) =
                    HeaderItemViewHolder(
                        ListItemFeaturedPageHeaderBinding.inflate(
                            inflater,
                            viewGroup,
                            false
                        )
                    )
            }

            // The header always spans the full screen width. Its height depends on whether a
            // header section exists.
            override fun bind(item: FeaturedPageSectionViewData) {
                if (item !is HeaderViewData) return
                val widthPixels = DisplayUtils.getDisplayMetrics(binding.root.context).widthPixels
                // With no header section the row becomes a fixed placeholder: height is 0.565 ×
                // width, white background and the bottom_shadow drawable. For example, a width of
                // 1080 px gives 610 px (610.2 truncated).
                if (item.headerSection == null) {
                    binding.root.layoutParams.width = widthPixels
                    binding.root.layoutParams.height = (widthPixels * 0.565).toInt()
                    binding.root.setBackgroundColor(Color.WHITE)
                    binding.root.requestLayout()
                    binding.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bottom_shadow
                        )
                    )
                    return
                }
                // whRatio multiplies the width, so it acts as height over width here. A width of
                // 1080 px and a ratio of 0.5 give a height of 540 px.
                val headerSection = item.headerSection as FeaturedPage.Header
                val whRatio = headerSection.cover.image.originalImage.aspectRatio
                binding.root.layoutParams.width = widthPixels
                binding.root.layoutParams.height = (widthPixels * whRatio).toInt()
                // The layout params were changed in place, so a new layout pass is requested for
                // the new size to apply.
                binding.root.requestLayout()
                binding.image.loadImage(
                    Uri.parse(headerSection.cover.image.originalImage.url),
                    scaleType = Scale.FIT
                )
            }
        }

        class DividerItemViewHolder(private val binding: ListItemFeaturedPageDividerBinding) :
            ItemViewHolder(binding.root) {
            companion object {
                fun create(inflater: LayoutInflater, viewGroup: ViewGroup) =
                    DividerItemViewHolder(
                        ListItemFeaturedPageDividerBinding.inflate(
                            inflater,
                            viewGroup,
                            false
                        )
                    )
            }

            override fun bind(item: FeaturedPageSectionViewData) {
                if (item !is DividerViewData) return
                // The divider's whole background takes the theme's itemDivider color.
                binding.root.setBackgroundColor(item.theme.foregroundTheme.itemDivider)
            }
        }

        class ContentItemTitleViewHolder(private val binding: ListItemFeaturedPageTitleContentBinding) :
            ItemViewHolder(binding.root) {
            companion object {
                fun create(inflater: LayoutInflater, viewGroup: ViewGroup) =
                    ContentItemTitleViewHolder(
                        ListItemFeaturedPageTitleContentBinding.inflate(
                            inflater,
                            viewGroup,
                            false
                        )
                    )
            }

            /**
             * Visibility comes from isShowTitle and isShowCaption. A null title or caption is
             * shown as an empty string, so a recycled holder never keeps old text.
             */
            override fun bind(item: FeaturedPageSectionViewData) {
                if (item !is TryContentTitleViewData) return
                binding.title.apply {
                    setVisible(item.isShowTitle())
                    text = item.title ?: ""
                    setTextColor(item.theme.foregroundTheme.sectionHeadline)
                }
                binding.caption.apply {
                    setVisible(item.isShowCaption())
                    text = item.caption ?: ""
                    setTextColor(item.theme.colors.accentColor)
                }
            }
        }

        class ContentItemViewHolder(
            private val binding: ListItemFeaturedPageContentBinding,
            private val contentItemListener: ContentItemListener
        ) : ItemViewHolder(binding.root) {
            companion object {
                fun create(
                    inflater: LayoutInflater,
                    viewGroup: ViewGroup,
                    contentItemListener: ContentItemListener
                ) =
                    ContentItemViewHolder(
                        ListItemFeaturedPageContentBinding.inflate(
                            inflater,
                            viewGroup,
                            false
                        ),
                        contentItemListener
                    )
            }

            override fun bind(item: FeaturedPageSectionViewData) {
                if (item !is TryContentViewData) return
                // The listener is set again on every bind so that it captures the current item.
                // Holders are recycled across positions.
                binding.root.setOnClickListener {
                    contentItemListener.onClickItem(item)
                }

                binding.playIcon.setVisible(item.tryContent.isMovie)

                // A missing thumbnail URL is passed on as a null Uri instead of being parsed.
                binding.thumbnailImage.loadImage(
                    item.tryContent.mediaInterface.thumbnailUrl?.let { Uri.parse(it) },
                    R.drawable.placeholder_1_1,
                    R.drawable.placeholder_1_1,
                    scaleType = Scale.FILL
                )
                binding.tryContributorIcon.loadImage(
                    Uri.parse(item.tryContent.author.image.originalImage.url),
                    R.drawable.ic_profile_default,
                    R.drawable.ic_profile_default,
                    scaleType = Scale.FILL
                )

                binding.contentTitle.apply {
                    text = item.tryContent.title
                    // TextUtils.isEmpty is true for both null and "", so a title that is either
                    // one hides the view.
                    setVisible(!TextUtils.isEmpty(item.tryContent.title))
                    setTextColor(item.theme.foregroundTheme.itemHeadline)
                }
                binding.contributorName.apply {
                    text = item.tryContent.author.displayName
                    setTextColor(item.theme.foregroundTheme.itemCaption)
                }

                // SRC_IN replaces the icon's color with the caption color and keeps its shape.
                // This makes the view and comment icons match the count text beside them.
                binding.viewIcon.setColorFilter(
                    item.theme.foregroundTheme.itemCaption,
                    PorterDuff.Mode.SRC_IN
                )
                binding.viewCount.apply {
                    // The view and comment counts share one formatter,
                    // FincNumberUtils.formatLargeNumber.
                    text = getViewCountString(item.tryContent.tryPageViewCount)
                    setTextColor(item.theme.foregroundTheme.itemCaption)
                }

                binding.commentIcon.setColorFilter(
                    item.theme.foregroundTheme.itemCaption,
                    PorterDuff.Mode.SRC_IN
                )
                binding.commentsCount.apply {
                    text = getViewCountString(item.tryContent.tryCommentsCount)
                    setTextColor(item.theme.foregroundTheme.itemCaption)
                }
            }

            /**
             * Called only from the adapter's onViewAttachedToWindow. It forwards the
             * already-checked item to the listener.
             */
            fun onViewAttached(item: TryContentViewData) {
                contentItemListener.onViewAttached(item)
            }

            private fun getViewCountString(viewCount: Int): String {
                return FincNumberUtils.formatLargeNumber(viewCount)
            }
        }

        class ButtonItemViewHolder(
            private val binding: ListItemFeaturedPageButtonBinding,
            private val buttonSectionActionListener: (ButtonViewData) -> Unit
        ) : ItemViewHolder(binding.root) {
            companion object {
                fun create(
                    inflater: LayoutInflater,
                    viewGroup: ViewGroup,
                    buttonSectionActionListener: (ButtonViewData) -> Unit
                ): ButtonItemViewHolder {
                    return ButtonItemViewHolder(
                        ListItemFeaturedPageButtonBinding.inflate(inflater, viewGroup, false),
                        buttonSectionActionListener
                    )
                }
            }

            /**
             * Every bind resets the text, visibility, trailing icon, click action, background and
             * text color. A recycled holder keeps no state from a previous item.
             */
            override fun bind(item: FeaturedPageSectionViewData) {
                if (item !is ButtonViewData) return
                binding.button.apply {
                    text = item.buttonSection.title
                    setVisible(item.isVisibleButton)
                    // mutate() gives this drawable its own state, so the colorOnAccent tint does
                    // not spread to other uses of ic_external_link. setBounds is needed because
                    // setCompoundDrawables draws with the bounds already set on the drawable.
                    if (item.isShowExternalLinkIcon) {
                        val externalLinkIcon =
                            ContextCompat.getDrawable(context, R.drawable.ic_external_link)?.run {
                                DrawableCompat.wrap(this).apply {
                                    DrawableCompat.setTint(
                                        this.mutate(),
                                        item.theme.colors.colorOnAccent
                                    )
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                }
                            }
                        // If the drawable cannot be loaded, the button is left without an icon
                        // change instead of failing.
                        externalLinkIcon?.let { setCompoundDrawables(null, null, it, null) }
                    } else {
                        // This clears a trailing icon left by an earlier item bound to this
                        // recycled holder.
                        setCompoundDrawables(null, null, null, null)
                    }
                    setOnClickListener { buttonSectionActionListener(item) }
                }

                // A new rounded background is built on each bind. The 22 dp corner radius becomes
                // pixels through the display density, so a density of 3.0 gives 66 px.
                val backgroundShape = GradientDrawable().apply {
                    val wm =
                        binding.button.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val outMetrics = DisplayMetrics()
                    wm.defaultDisplay.getMetrics(outMetrics)
                    cornerRadius = 22 * outMetrics.density // dp
                    setColor(item.theme.colors.accentColor)
                }
                // Setting the background replaces the layout's own drawable, so the accent fill
                // and rounded corners come only from the theme.
                binding.button.background = backgroundShape
                binding.button.setTextColor(item.theme.colors.colorOnAccent)
            }
        }
    }

    /**
     * onClickItem fires on a tap of a content card. onViewAttached fires each time a card's view
     * is attached to the window.
     */
    interface ContentItemListener {
        fun onClickItem(item: TryContentViewData)
        fun onViewAttached(item: TryContentViewData)
    }

    class DiffCallback : DiffUtil.ItemCallback<FeaturedPageSectionViewData>() {

        /**
         * viewId decides whether two entries are the same row. Matching ids let DiffUtil treat a
         * change as an update or a move instead of a remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: FeaturedPageSectionViewData, newItem: FeaturedPageSectionViewData): Boolean {
            return oldItem.viewId == newItem.viewId
        }

        override fun areContentsTheSame(
            oldItem: FeaturedPageSectionViewData,
            newItem: FeaturedPageSectionViewData
        ): Boolean {
            // == calls equals, so the row is rebound only when the old and new items differ by
            // that comparison.
            return oldItem == newItem
        }
    }
}
