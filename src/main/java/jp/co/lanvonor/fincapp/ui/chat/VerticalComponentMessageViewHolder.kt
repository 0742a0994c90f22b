/*
 * Builds a chat row whose body is a vertical stack of pieces, one for each content of the
 * message's VerticalComponent. bind wraps the body in the shared conversation frame, drops the
 * previous pieces, then picks a piece holder for each content by its type, adds its view and binds
 * it. viewHolders keeps the shown pieces in stack order, so attach and detach can start and pause
 * the video pieces. Every action callback passed to a piece is reported together with the message
 * container frame.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.Video
import com.lanvonor.domain.fichat.VerticalComponent
import evmero.ChatMessageAction
import jp.co.fincapp.R

class VerticalComponentMessageViewHolder(
        parent: ViewGroup?,
        private val actionListener: (ChatMessageAction, FrameLayout) -> Unit,
        private val imageClickListener: (String) -> Unit,
        iconClickListener: (Int) -> Unit,
        private val videoClickListener: (Video) -> Unit,
        private val videoPlayListener: (VideoView, String) -> Unit,
        private val videoStopListener: () -> Unit,
        private val linkClickedListener: (String) -> Unit
) : ChatConversationViewHolder(parent, iconClickListener) {
        /**
         * One inflater from the parent's context is reused for every piece built on each bind.
         */
        private val inflater: LayoutInflater = LayoutInflater.from(parent?.context)
        /**
         * Inflated once for each holder and handed to bindConversationView on every bind; it is
         * not attached here.
         */
        private val contentView: View = inflater.inflate(R.layout.view_message_content_vertical_component, parent, false)
        /**
         * Holds the pieces now in verticalContainer, in the same order as its children; rebuilt on
         * every bind.
         */
        private val viewHolders: MutableList<VerticalContentViewHolder> = mutableListOf()

        /**
         * These getters run findViewById on each access, so they always return the current child
         * of contentView.
         */
        private val messageContainerView: FrameLayout
                get() = contentView.findViewById(R.id.message_container)

        private val messageCardView: CardView
                get() = contentView.findViewById(R.id.message_card_view)

        private val verticalContainer: LinearLayout
                get() = contentView.findViewById(R.id.container)

        fun bind(messageViewData: FiChatContentViewData.VerticalComponentMessageViewData) {
                bindConversationView(messageViewData, contentView)
                // The card width is reset on every bind to the base class's maxChatItemWidth, cut
                // to whole pixels by toInt.
                messageCardView.layoutParams.width = maxChatItemWidth.toInt()
                // The row is recycled, so views from the previously bound message must go before
                // the new pieces are added; their video players are released with them.
                viewHolders.forEach { (it as? VideoContentViewHolder)?.release() }
                verticalContainer.removeAllViews()
                viewHolders.clear()
                // Each piece is added before it is bound, so its view already has layout params
                // from the container when bind runs; the video piece reads and rewrites those
                // params while binding.
                messageViewData.verticalComponent.contents.forEach { content ->
                        val contentView = createContentView(content)
                        verticalContainer.addView(contentView.itemView)
                        bindContentView(contentView, content, messageViewData.isFromRight)
                        viewHolders.add(contentView)
                }
        }

        /**
         * The when is exhaustive over Content, so each content gets exactly one holder. Text with
         * an action gets the action-text holder, and text without one gets the plain holder with
         * the link listener. UnknownContent falls back to the update-promotion piece. Each action
         * callback wraps actionListener so it also receives messageContainerView.
         */
        private fun createContentView(content: VerticalComponent.Content): VerticalContentViewHolder {
                return when (content) {
                        is VerticalComponent.Content.ImageContent -> ImageContentViewHolder.create(inflater, itemView as ViewGroup, { action -> actionListener(action, messageContainerView) }, imageClickListener)
                        is VerticalComponent.Content.TextContent -> if (content.action == null) TextContentViewHolder.create(inflater, linkClickedListener) else ActionTextContentViewHolder.create(inflater) { action -> actionListener(action, messageContainerView) }
                        is VerticalComponent.Content.StampContent -> StampContentViewHolder.create(inflater) { action -> actionListener(action, messageContainerView) }
                        is VerticalComponent.Content.HTMLContent -> HTMLContentViewHolder.create(inflater)
                        is VerticalComponent.Content.QuoteContent -> QuoteContentViewHolder.create(inflater, itemView as ViewGroup)
                        is VerticalComponent.Content.SeparatorContent -> SeparatorContentViewHolder.create(inflater, itemView as ViewGroup)
                        is VerticalComponent.Content.VideoContent -> VideoContentViewHolder.create(inflater, itemView as ViewGroup, maxChatItemWidth.toInt(), videoClickListener, videoPlayListener, videoStopListener)
                        is VerticalComponent.Content.UnknownContent -> UpdatePromotionContentViewHolder.create(inflater, itemView as ViewGroup)
                }
        }

        /**
         * Matches the holder type, then safe-casts the content; if the cast fails, the piece stays
         * unbound instead of throwing. Separator and update-promotion pieces have no branch and
         * are shown as created. Only plain text receives isFromRight.
         */
        private fun bindContentView(viewHolder: VerticalContentViewHolder, content: VerticalComponent.Content, isFromRight: Boolean) {
                when (viewHolder) {
                        is ImageContentViewHolder -> (content as? VerticalComponent.Content.ImageContent)?.let {
                                viewHolder.bind(it)
                        }
                        is TextContentViewHolder -> (content as? VerticalComponent.Content.TextContent)?.let { viewHolder.bind(it, isFromRight) }
                        is ActionTextContentViewHolder -> (content as? VerticalComponent.Content.TextContent)?.let { viewHolder.bind(it) }
                        is StampContentViewHolder -> (content as? VerticalComponent.Content.StampContent)?.let { viewHolder.bind(it) }
                        is HTMLContentViewHolder -> (content as? VerticalComponent.Content.HTMLContent)?.let { viewHolder.bind(it) }
                        is QuoteContentViewHolder -> (content as? VerticalComponent.Content.QuoteContent)?.let { viewHolder.bind(it) }
                        is VideoContentViewHolder -> (content as? VerticalComponent.Content.VideoContent)?.let { viewHolder.bind(it) }
                }
        }

        /**
         * Only video pieces react; each decides for itself whether playback may start.
         */
        fun onViewAttachedToWindow() {
                viewHolders.forEach {
                        when (it) {
                                is VideoContentViewHolder -> it.playVideoIfPossible()
                        }
                }
        }

        /**
         * Video pieces are paused, not released, so a reattached row can resume playback; release
         * happens only when bind replaces the pieces.
         */
        fun onViewDetachedFromWindow() {
                viewHolders.forEach {
                        when (it) {
                                is VideoContentViewHolder -> it.stopVideo()
                        }
                }
        }

        companion object {
                /**
                 * Passes every argument straight to the constructor.
                 */
                fun create(
                        parent: ViewGroup?,
                        actionListener: (ChatMessageAction, FrameLayout) -> Unit,
                        imageClickListener: (String) -> Unit,
                        iconClickListener: (Int) -> Unit,
                        videoClickListener: (Video) -> Unit,
                        videoPlayListener: (VideoView, String) -> Unit,
                        videoStopListener: () -> Unit,
                        linkClickedListener: (String) -> Unit
                ): VerticalComponentMessageViewHolder {
                        return VerticalComponentMessageViewHolder(parent, actionListener, imageClickListener, iconClickListener, videoClickListener, videoPlayListener, videoStopListener, linkClickedListener)
                }
        }
}
