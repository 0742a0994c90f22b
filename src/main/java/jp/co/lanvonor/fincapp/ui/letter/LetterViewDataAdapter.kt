/*
 * Renders a letter screen as one scrolling list of LetterViewData rows: sections, the letter body,
 * comments, replies, reactions and dividers. Each item's viewType picks the view holder to create.
 * Every click callback from a holder goes to the single LetterViewEventListener. New data arrives
 * only through setItems, which diffs it against the current rows so RecyclerView receives
 * item-level change notifications.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.common.Video

class LetterViewDataAdapter(
    private val letterViewEventListener: LetterViewEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned and mutated only by setItems, so it always holds the list the last diff was dispatched
     * against.
     */
    private val items: MutableList<LetterViewData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must match the viewType each LetterViewData subclass reports; any other
        // value throws.
        return when (viewType) {
            2 -> SectionViewHolder.create(parent)
            1 -> LetterContentsViewHolder.create(
                parent,
                { letterViewEventListener.onProfileClicked(it) },
                { letterViewEventListener.onImageClicked(it) },
                { letterViewEventListener.onVideoClicked(it) },
                { letterViewEventListener.onLikeCountClicked(it) },
                { letterViewEventListener.onLikeButtonClicked(it) },
            )
            4 -> LetterCommentViewHolder.create(
                parent,
                { letterViewEventListener.onProfileClicked(it) },
                { letterViewEventListener.onCommentClicked(it) },
                { letterViewEventListener.onLikeCountClicked(it) },
                { letterViewEventListener.onLikeButtonClicked(it) },
            )
            5 -> LetterCommentReplyViewHolder.create(
                parent,
                { letterViewEventListener.onProfileClicked(it) },
                { letterViewEventListener.onCommentClicked(it) },
                { letterViewEventListener.onLikeCountClicked(it) },
                { letterViewEventListener.onLikeButtonClicked(it) },
            )
            6 -> LetterCommentReactionViewHolder.create(
                parent,
                { letterViewEventListener.onCommentClicked(it) },
            )
            // Divider holders have no branch in onBindViewHolder, so nothing is bound to them.
            3 -> DividerViewHolder.create(parent)
            7 -> IndentDividerViewHolder.create(parent)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the item's viewType matches its data class; a mismatch throws
        // ClassCastException here.
        when (holder) {
            is LetterContentsViewHolder -> {
                holder.bind(items[position] as LetterContentViewData)
            }
            is SectionViewHolder -> {
                holder.bind(items[position] as SectionViewData)
            }
            is LetterCommentViewHolder -> {
                holder.bind(items[position] as LetterCommentViewData)
            }
            is LetterCommentReplyViewHolder -> {
                holder.bind(items[position] as LetterCommentReplyViewData)
            }
            is LetterCommentReactionViewHolder -> {
                holder.bind(items[position] as LetterCommentReactionViewData)
            }
        }
    }

    /**
     * The diff callback keeps a reference to this.items, so calculateDiff must finish before
     * clear() runs. The list is replaced before dispatch so that getItemCount already returns the
     * new size when the notify calls arrive.
     */
    fun setItems(items: List<LetterViewData>) {
        val diffResult = DiffUtil.calculateDiff(
            LetterViewDataDiffCallback(this.items, items)
        )
        this.items.clear()
        this.items.addAll(items)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only the letter contents holder is told about attach and detach, so it can react to
        // entering or leaving the screen.
        if (holder is LetterContentsViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LetterContentsViewHolder) {
            holder.onViewDetachedFromWindow()
        }
    }

    class LetterViewDataDiffCallback(
        private val oldList: List<LetterViewData>,
        private val newList: List<LetterViewData>
    ) : DiffUtil.Callback() {

        /**
         * isSameItem decides identity; an item that matches here but fails areContentsTheSame is
         * treated as changed and rebound rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isSameItem(newList[newItemPosition])
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Comment, like-count and like-button events identify the message by its UUID; the reaction
     * row reports only comment clicks.
     */
    interface LetterViewEventListener {
        fun onProfileClicked(profileId: Long)
        fun onVideoClicked(video: Video)
        fun onImageClicked(url: String)
        fun onCommentClicked(messageUuid: String)
        fun onLikeCountClicked(messageUuid: String)
        fun onLikeButtonClicked(messageUuid: String)
    }
}
