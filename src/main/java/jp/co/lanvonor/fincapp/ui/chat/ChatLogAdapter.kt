/*
 * Shows a chat log in a RecyclerView. Each FiChatContentViewData item's identifier gives an
 * integer view type, and onCreateViewHolder turns that integer back into a ContentViewType to
 * build the matching holder. The holder gets lambdas that forward clicks, video playback and URL
 * events to the one ChatLogEventListener. onBindViewHolder casts the item at the position to the
 * data class that holder expects, while the attach and detach callbacks start and stop video and
 * report attached identifiers. setItems replaces the whole list and lets DiffUtil send the change
 * notifications.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.Video
import evmero.ChatMessageAction
import evmero.PostingMessageIdentifier
import jp.co.lanvonor.fincapp.ui.chat.FiChatContentViewData.ContentViewIdentifier
import jp.co.lanvonor.fincapp.ui.chat.FiChatContentViewData.ContentViewIdentifier.ContentViewType

/**
 * [RecyclerView.Adapter] class for chat log.
 */
class ChatLogAdapter(private val eventListener: ChatLogEventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listener for chat log events.
     */
    interface ChatLogEventListener {
        /**
         * Called when user icon (profile image) is clicked.
         * @param position
         */
        fun onUserIconClicked(position: Int)

        /**
         * Called when image is clicked.
         * @param imageUrl
         */
        fun onImageClicked(imageUrl: String)

        /**
         * Called when image uploading is cancelled.
         * @param identifier
         */
        fun onImageUploadCancelClicked(identifier: PostingMessageIdentifier)

        /**
         * Called with the chosen action and the clicked view; image holders and vertical component
         * holders both forward to it.
         */
        fun onActionClicked(action: ChatMessageAction, view: View)

        /**
         * Called when video is played.
         * @param videoView
         * @param videoUrl
         */
        fun onVideoPlayed(videoView: VideoView, videoUrl: String)

        /**
         * Called when video is stopped.
         */
        fun onVideoStopped()

        /**
         * Called when video view is clicked.
         * @param video
         */
        fun onVideoClickListener(video: Video)

        /**
         * Called when url is clicked.
         * @param url
         */
        fun onUrlClicked(url: String)

        /**
         * Called when the view for [ContentViewIdentifier] is attached to window.
         * @param identifier
         */
        fun onLogViewAttached(identifier: ContentViewIdentifier)
    }

    /**
     * Backing list for every position lookup, changed only by setItems; newItems is copied into
     * it, so later changes to the caller's list do not reach the adapter.
     */
    private val items: MutableList<FiChatContentViewData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parse ViewType value for detecting which view type the holder is.
        val type = ContentViewType.parse(viewType)
        // Each branch passes only the listener callbacks its holder needs; the user icon callbacks
        // report an adapter position, not an item.
        return when (type) {
            ContentViewType.TEXT -> {
                TextMessageViewHolder.create(parent, { position -> eventListener.onUserIconClicked(position) },
                    { url -> eventListener.onUrlClicked(url) })
            }
            ContentViewType.IMAGE -> {
                ImageMessageViewHolder.create(parent, { position -> eventListener.onUserIconClicked(position) },
                    { url -> eventListener.onImageClicked(url) },
                    { action, v -> eventListener.onActionClicked(action, v) })
            }
            ContentViewType.STAMP -> {
                StampMessageViewHolder.create(parent, { position -> eventListener.onUserIconClicked(position) })
            }
            ContentViewType.TIMESTAMP -> {
                TimeStampViewHolder.create(parent)
            }
            ContentViewType.SENDING_IMAGE -> {
                PostingImageMessageViewHolder.create(parent, { position -> eventListener.onUserIconClicked(position) },
                    { id -> eventListener.onImageUploadCancelClicked(id) })
            }
            ContentViewType.HTML -> {
                HTMLMessageViewHolder.create(parent, { position -> eventListener.onUserIconClicked(position) })
            }
            ContentViewType.VERTICAL_COMPONENT -> {
                VerticalComponentMessageViewHolder.create(parent,
                    { action, v -> eventListener.onActionClicked(action, v) },
                    { imageUrl -> eventListener.onImageClicked(imageUrl) },
                    { position -> eventListener.onUserIconClicked(position) },
                    { item -> eventListener.onVideoClickListener(item) },
                    { view, url -> eventListener.onVideoPlayed(view, url) },
                    { eventListener.onVideoStopped() },
                    { url -> eventListener.onUrlClicked(url) })

            }
            ContentViewType.NOTIFICATION -> {
                NotificationViewHolder.create(parent)
            }
            ContentViewType.OGP -> {
                OGPViewHolder.create(parent) { url -> eventListener.onUrlClicked(url) }
            }
            ContentViewType.VIDEO -> {
                VideoMessageViewHolder.create(parent,
                    { position -> eventListener.onUserIconClicked(position) },
                    { item -> eventListener.onVideoClickListener(item) },
                    { view, url -> eventListener.onVideoPlayed(view, url) },
                    { eventListener.onVideoStopped() })
            }
            // An item whose type parses to UNKNOWN is shown by the update promotion holder instead
            // of failing; only a ContentViewType with no branch here reaches the throwing else.
            ContentViewType.UNKNOWN -> {
                UpdatePromotionMessageViewHolder.create(parent)
            }
            else -> {
                // never happen
                throw IllegalArgumentException("never come here")
            }
        }
    }

    /**
     * The value returned here comes back as viewType in onCreateViewHolder, so
     * ContentViewType.parse must map every value back to the type it came from.
     */
    override fun getItemViewType(position: Int): Int = items[position].identifier.viewType.value

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the item at the position is not the data class the holder expects, the safe cast
        // yields null and binding is skipped, so the holder keeps its previous content; the update
        // promotion holder has no branch and is never bound.
        when (holder) {
            is TextMessageViewHolder -> (items[position] as? FiChatContentViewData.TextMessageViewData)?.let { holder.bind(it) }
            is ImageMessageViewHolder -> (items[position] as? FiChatContentViewData.ImageMessageViewData)?.let { holder.bind(it) }
            is StampMessageViewHolder -> (items[position] as? FiChatContentViewData.StampMessageViewData)?.let { holder.bind(it) }
            is TimeStampViewHolder -> (items[position] as? FiChatContentViewData.TimeStampViewData)?.let { holder.bind(it) }
            is PostingImageMessageViewHolder -> (items[position] as? FiChatContentViewData.PostingImageMessageViewData)?.let { holder.bind(it) }
            is HTMLMessageViewHolder -> (items[position] as? FiChatContentViewData.HTMLMessageViewData)?.let { holder.bind(it) }
            is VerticalComponentMessageViewHolder -> (items[position] as? FiChatContentViewData.VerticalComponentMessageViewData)?.let { holder.bind(it) }
            is NotificationViewHolder -> (items[position] as? FiChatContentViewData.NotificationMessageViewData)?.let { holder.bind((it)) }
            is OGPViewHolder -> (items[position] as? FiChatContentViewData.OGPViewData)?.let { holder.bind(it) }
            is VideoMessageViewHolder -> (items[position] as? FiChatContentViewData.VideoMessageViewData)?.let { holder.bind(it) }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is VideoMessageViewHolder -> {
                // Starts playback when the row comes on screen; onViewDetachedFromWindow stops it
                // again.
                holder.playVideoIfPossible()
            }

            is VerticalComponentMessageViewHolder -> {
                holder.onViewAttachedToWindow()
            }
        }

        // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder has no valid position,
        // for example during pending updates; getOrNull then returns null and no attach event is
        // sent.
        items.getOrNull(holder.adapterPosition)?.let { eventListener.onLogViewAttached(it.identifier) }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is VideoMessageViewHolder -> {
                // Stops the video once the row leaves the window, so off-screen holders do not
                // keep playing.
                holder.stopVideo()
            }

            is VerticalComponentMessageViewHolder -> {
                holder.onViewDetachedFromWindow()
            }
        }
    }

    fun setItems(newItems: List<FiChatContentViewData>) {
        // The diff must be computed before the list is cleared, because the callback holds this
        // same items list as oldList and reads it while calculateDiff runs. For example, old [A,
        // B] and new [A, C, B] give one insertion at position 1.
        val diff = DiffUtil.calculateDiff(ChatLogListDiffCallback(items, newItems))
        items.run {
            clear()
            addAll(newItems)
        }
        // Notifications are dispatched only after items holds the new data, so rebinding reads the
        // new list.
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Compares two snapshots for DiffUtil: a row counts as the same item when its identifier
     * matches, and as unchanged when the whole view data is equal.
     */
    class ChatLogListDiffCallback(private val oldList: List<FiChatContentViewData>,
                                  private val newList: List<FiChatContentViewData>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Matching identifiers let DiffUtil treat a row as moved or updated rather than
            // removed and re-inserted.
            return oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * When identifiers match but this equality fails, DiffUtil reports a change and the row is
         * rebound through onBindViewHolder.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    }

}
